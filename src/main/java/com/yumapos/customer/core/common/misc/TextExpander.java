/*
 * Removes a TextView's line limit so its whole text shows.
 */
package com.yumapos.customer.core.common.misc;

import android.widget.TextView;

public class TextExpander {

    public static void expand(TextView textView) {
        textView.setMaxLines(Integer.MAX_VALUE);
    }
}
