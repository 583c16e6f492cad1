/*
 * Robolectric test helper. show puts an adapter into a RecyclerView on a freshly set-up Activity
 * and idles the main looper so the rows are laid out. row and text then read what a row displays,
 * and rows joins every row into one string.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/**
 * Puts a list on a running Activity and reads back what its rows show.
 */
public class Screens {

    public static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the queued layout pass; without it findViewHolderForAdapterPosition would
        // find no holders.
        idle();
        return list;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, int position) {
        // Gives null for a row that has not been laid out, such as one below the visible area, and
        // so throws NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The visible text of a view and its children, joined by "|".
     */
    public static String text(View view) {
        // Hidden or gone views, and all their children, add nothing; for example, "Tea", a gone
        // view and "2.00" give "Tea|2.00".
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty())
                    text.append(text.length() > 0 ? "|" : "").append(child);
            }
        return text.toString();
    }

    public static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.append(i > 0 ? " / " : "").append(text(row(list, i)));
        return rows.toString();
    }
}
