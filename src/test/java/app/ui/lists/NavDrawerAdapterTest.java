/*
 * Starts the drawer activity, opens its drawer without animation and checks the rows
 * NavDrawerAdapter shows, read as text by the Screens helper. The rows are checked for a
 * logged-out user, after signing in and out, after refresh calls and with rows turned off by
 * constructor flags. Tapping a row is also checked to switch the screen and close the drawer.
 */
package app.ui.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.base.activities.BaseDrawerActivity;
import app.constants.AppConstants;

import com.yumapos.customer.core.auth.AuthManager;
import com.yumapos.customer.core.auth.SignInActivity;
import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.store.network.dto.StoreInfo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavDrawerAdapterTest {
    private ActivityController<BaseDrawerActivity> controller;
    private BaseDrawerActivity activity;
    private RecyclerView list;
    private DrawerLayout drawer;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(BaseDrawerActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.drawer_list);
        drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        Screens.idle();
    }

    @Test
    public void loggedOutShowsHeaderMenuRowsAndSignIn() {
        assertEquals("Evrokebab / Stores / Special offers / Regions / Sign in", Screens.rows(list));
    }

    @Test
    public void tappingARowShowsItsScreenAndClosesTheDrawer() {
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Row 1 is Stores.
        Screens.row(list, 1).performClick();
        // The drawer slides shut as the screen is drawn, frame by frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms move the looper on by about 960 ms, and the window is drawn each time
        // so the closing slide advances.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertEquals("Stores", activity.getTitle().toString());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void signInThenLogOut() {
        // Row 4 is Sign in, which starts SignInActivity; the started intent is read back and used
        // to run that activity here.
        Screens.row(list, 4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        // The first button signs in as a full user, not a guest, and finishes the activity.
        buttons.getChildAt(0).performClick();
        assertTrue(signIn.isFinishing());

        // The rows are read after the drawer activity is paused and resumed, and they then show
        // Orders and Log out.
        controller.pause().resume();
        Screens.idle();
        assertEquals("Evrokebab / Stores / Special offers / Orders / Regions / Log out", Screens.rows(list));

        // Row 5 is now Log out.
        Screens.row(list, 5).performClick();
        Screens.idle();
        assertFalse(AuthManager.isLoggedIn());
        assertEquals("Evrokebab / Stores / Special offers / Regions / Sign in", Screens.rows(list));
    }

    @Test
    public void refreshFollowsStoreLoginAndPayment() {
        Application.getComponent().getPreferences().edit().putString(AppConstants.STORE_ID, "s1").apply();
        AuthManager.setLoggedIn(true);
        NavDrawerAdapter adapter = (NavDrawerAdapter) list.getAdapter();
        // With store s1 saved and a user logged in, these arguments add Home, Menu and Payment
        // methods and drop Stores.
        adapter.refresh(false, true, true, new StoreInfo("s1", "Centre"), false);
        Screens.idle();
        assertEquals("Evrokebab / Home / Menu / Special offers / Orders / Payment methods / Regions / Log out", Screens.rows(list));

        // These arguments, with no store, bring Stores back and drop Home and Payment methods,
        // while Menu stays.
        adapter.refresh(true, false, false, null, true);
        Screens.idle();
        assertEquals("Evrokebab / Menu / Stores / Special offers / Orders / Regions / Log out", Screens.rows(list));
    }

    @Test
    public void settingsTurnRowsOff() {
        // A new adapter built with all three flags false keeps Home, Stores and Sign in and drops
        // Special offers and Regions.
        list.setAdapter(new NavDrawerAdapter(activity, false, false, false));
        Screens.idle();
        assertEquals("Evrokebab / Home / Stores / Sign in", Screens.rows(list));
    }
}
