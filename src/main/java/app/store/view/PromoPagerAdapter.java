/*
 * Serves promo banners to a ViewPager as an endless carousel. A non-empty list reports
 * Integer.MAX_VALUE pages, and each position wraps onto the list, so swiping never reaches an end.
 * Each page is an inflated view that opens its promo through the listener when clicked, and that
 * view doubles as the page key for isViewFromObject and destroyItem.
 */
package app.store.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.customer.client.core.shared.ui.Images;
import app.customer.client.core.promo.listener.PromoClickListener;

import com.squareup.picasso.RequestCreator;
import com.yumapos.customer.core.promo.network.model.Promo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.util.List;

public class PromoPagerAdapter extends PagerAdapter {

    private final PromoClickListener listener;
    private List<Promo> promos;

    PromoPagerAdapter(List<Promo> promos, final PromoClickListener listener) {
        this.promos = promos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (promos == null || promos.size() == 0) {
            return 0;
        }
        // A null or empty list reports 0 pages, so instantiateItem never reaches its modulo with a
        // size of zero.
        return Integer.MAX_VALUE; // endless
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity with the view is
        // enough.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the position onto the list. For example, with 3 promos, position 7 shows promo 1.
        final Promo promo = promos.get(position % promos.size());
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.store_li_promo, container, false);
        ImageView imageView = view.findViewById(R.id.category_Image);

        // The listener is called without a null check, so it must be non-null when a page is
        // clicked.
        view.setOnClickListener(v -> listener.onPromoClicked(promo));

        // The placeholder image covers both loading and failure. Promos without an image URL show
        // it directly.
        if (promo.image != null && promo.image.url != null) {
            RequestCreator requestCreator = Images.loadUrl(promo.image.url, 300, true);
            requestCreator.placeholder(R.drawable.promo_placeholder);
            requestCreator.error(R.drawable.promo_placeholder);
            requestCreator.into(imageView);
        } else {
            Images.get().load(R.drawable.promo_placeholder).into(imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view added in instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }


}
