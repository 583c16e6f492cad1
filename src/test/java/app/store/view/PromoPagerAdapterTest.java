/*
 * Puts a PromoPagerAdapter into a ViewPager in a bare activity and checks its page count, which
 * promo a page stands for, the click callback and the placeholder image. A non-empty list gets
 * Integer.MAX_VALUE pages, which wrap around the promos, and an empty list gets none.
 */
package app.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.Screens;

import com.yumapos.customer.core.common.network.model.Image;
import com.yumapos.customer.core.promo.network.model.Promo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoPagerAdapterTest {
    private final List<Promo> clicked = new ArrayList<>();

    private static Promo promo(String id, String url) {
        Promo promo = new Promo();
        promo.id = id;
        if (url != null) {
            promo.image = new Image();
            promo.image.url = url;
        }
        return promo;
    }

    private ViewPager pager(List<Promo> promos) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PromoPagerAdapter(promos, clicked::add));
        activity.setContentView(pager);
        Screens.idle();
        return pager;
    }

    @Test
    public void pagesWrapAroundThePromos() {
        List<Promo> promos = Arrays.asList(promo("p1", "http://localhost:1/p1.png"), promo("p2", null), promo("p3", null));
        ViewPager pager = pager(promos);
        assertEquals(Integer.MAX_VALUE, pager.getAdapter().getCount());

        // Page 7 of 3 promos is promo 7 % 3 = 1, which is p2.
        View page = (View) pager.getAdapter().instantiateItem(pager, 7);
        page.performClick();
        assertSame(promos.get(1), clicked.get(0));
        ImageView image = page.findViewById(R.id.category_Image);
        // Picasso loads the placeholder in the background and delivers it in batches.
        for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
            // Each round moves the main looper on 50 ms, then sleeps 10 ms of real time so
            // Picasso's own thread can run; there are at most 100 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
        // Drawables are compared by intrinsic width, since the shown drawable need not be the same
        // object as a freshly fetched one.
        int placeholderWidth = pager.getContext().getDrawable(R.drawable.promo_placeholder).getIntrinsicWidth();
        assertEquals(placeholderWidth, image.getDrawable().getIntrinsicWidth());

        // Page 3 is promo 3 % 3 = 0, which is p1 and has an image URL; its placeholder is shown
        // right away, with no waiting.
        ImageView loading = ((View) pager.getAdapter().instantiateItem(pager, 3)).findViewById(R.id.category_Image);
        assertEquals(placeholderWidth, loading.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void anEmptyListHasNoPages() {
        assertEquals(0, pager(new ArrayList<>()).getAdapter().getCount());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
