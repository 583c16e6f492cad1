/*
 * Builds the drawer activity through its whole lifecycle under Robolectric, opens the start drawer
 * and lets queued main-thread work run. It then prints the title and one line per drawer row, in
 * the text form the Screens helper gives. Nothing is asserted, so the printed screen is the
 * output.
 */
package app;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activities.BaseDrawerActivity;

import com.yumasoft.ypos.evrokebab.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, and prints what its screen shows with the drawer open:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BaseDrawerActivity activity = Robolectric.buildActivity(BaseDrawerActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without the slide animation, so it counts as open at once.
        drawer.openDrawer(Gravity.START, false);
        Screens.idle();
        System.out.println("Screen: " + activity.getTitle() + (drawer.isDrawerOpen(Gravity.START) ? ", drawer open" : ""));
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            System.out.println("  | " + Screens.text(Screens.row(list, i)));
    }
}
