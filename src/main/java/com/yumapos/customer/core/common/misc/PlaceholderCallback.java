/*
 * Picasso callback that shows or hides a placeholder TextView according to the image load's
 * result.
 */
package com.yumapos.customer.core.common.misc;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * Hides the placeholder letter once the image has loaded, and shows it when loading failed.
 */
public class PlaceholderCallback implements Callback {
    private final TextView placeholder;

    public PlaceholderCallback(TextView placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void onSuccess() {
        placeholder.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        // Set explicitly, so a placeholder hidden by an earlier success shows again when a later
        // load fails.
        placeholder.setVisibility(View.VISIBLE);
    }
}
