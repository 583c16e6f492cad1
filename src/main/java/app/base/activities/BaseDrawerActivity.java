/*
 * Builds the drawer list and its adapter in onCreate, then rebuilds the rows through refreshDrawer
 * each time the activity resumes and again right after logout. A drawer row's selection is
 * reported back through onDrawerItemSelected, which can also close the drawer.
 */
package app.base.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.MenuSettings;
import app.ui.lists.NavDrawerAdapter;
import app.ui.navigation.NavMenuItem;

import com.yumapos.customer.core.auth.AuthManager;
import com.yumasoft.ypos.evrokebab.customer.R;

/**
 * The home screen with the nav drawer. The screens its rows lead to lie outside this project, so a
 * chosen row shows as the screen's title.
 */
public class BaseDrawerActivity extends Activity {
    private DrawerLayout drawerLayout;
    private NavDrawerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);
        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        // The two menu settings are read only here, so the adapter keeps the values they had when
        // this activity was created.
        adapter = new NavDrawerAdapter(this, true, MenuSettings.isRegionsEnabled(), MenuSettings.isSpecialOffersEnabled());
        drawerList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, not only after onCreate, so the rows are rebuilt
        // whenever the screen is shown again.
        refreshDrawer();
    }

    private void refreshDrawer() {
        adapter.refresh(true, false, false, null, false);
    }

    public void onDrawerItemSelected(NavMenuItem item, boolean closeDrawer) {
        // drawerLayout is assigned in onCreate, so this must not be called before onCreate has
        // run.
        if (closeDrawer)
            drawerLayout.closeDrawer(Gravity.START);
        setTitle(item.getLabelText(this));
    }

    public void logout() {
        // setLoggedIn saves the flag and notifies the LoginStateTracker listeners before the
        // drawer rows are rebuilt.
        AuthManager.setLoggedIn(false);
        refreshDrawer();
    }
}
