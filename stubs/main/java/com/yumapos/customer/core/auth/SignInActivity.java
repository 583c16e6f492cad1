/*
 * STAND-IN for the sign-in service, which lies outside this project and is not rebuilt here. It
 * checks no credentials: either button records a session through AuthManager and returns.
 */
package com.yumapos.customer.core.auth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yumapos.customer.core.common.application.Application;
import com.yumasoft.ypos.evrokebab.customer.R;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button(R.string.sign_in_button, false));
        layout.addView(button(R.string.continue_as_guest, true));
        setContentView(layout);
    }

    private Button button(int textRes, boolean guest) {
        Button button = new Button(this);
        button.setText(textRes);
        button.setOnClickListener(v -> {
            Application.getComponent().getAccountSettings().setGuest(guest);
            AuthManager.setLoggedIn(true);
            finish();
        });
        return button;
    }
}
