/*
 * Opens the sign-in activity from the given activity with a plain explicit intent.
 */
package app.ui.helpers;

import android.app.Activity;
import android.content.Intent;

import com.yumapos.customer.core.auth.SignInActivity;

public class AuthNavigator {

    public static void openSignIn(Activity activity) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
    }
}
