/*
 * Loads a drawable resource through the application context and tints it with a colour resource.
 */
package app.customer.client.core.shared.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.yumapos.customer.core.common.application.Application;

public class Drawables {

    public static Drawable tinted(int drawableRes, int colorRes) {
        Context context = Application.getComponent().getContext();
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable drawable = context.getDrawable(drawableRes).mutate();
        drawable.setTint(context.getColor(colorRes));
        return drawable;
    }
}
