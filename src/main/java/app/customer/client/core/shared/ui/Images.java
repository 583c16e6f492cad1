/*
 * Builds Picasso image requests on the application context, turning sizes given in dp into pixels.
 */
package app.customer.client.core.shared.ui;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yumapos.customer.core.common.application.Application;

public class Images {

    public static Picasso get() {
        return Picasso.with(context());
    }

    public static RequestCreator loadIconUrl(String url, int sizeDp, boolean crop) {
        return loadUrl(url, sizeDp, crop);
    }

    /**
     * The image at url, resized to a square of sizeDp and centre-cropped when crop is set.
     */
    public static RequestCreator loadUrl(String url, int sizeDp, boolean crop) {
        // Example: 48 dp at density 2.0 gives 96 px; at density 1.5, 45 dp is 67.5 and rounds to
        // 68.
        int size = Math.round(sizeDp * context().getResources().getDisplayMetrics().density);
        RequestCreator creator = get().load(url).resize(size, size);
        return crop ? creator.centerCrop() : creator;
    }

    private static Context context() {
        return Application.getComponent().getContext();
    }
}
