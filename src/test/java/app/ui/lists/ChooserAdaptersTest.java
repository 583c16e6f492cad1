/*
 * Checks two list adapters. The first is CountryAdapter in a ListView, with its letter sections.
 * The second is TitleCheckmarkAdapter in a RecyclerView, where a checkmark icon marks the chosen
 * store and taps report the tapped position.
 */
package app.ui.lists;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.Screens;

import com.yumapos.customer.core.common.misc.Country;
import com.yumapos.customer.core.store.network.dto.StoreInfo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooserAdaptersTest {

    @Test
    public void countriesShowFlagNameAndCodeInLetterSections() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountryAdapter adapter = new CountryAdapter(activity);
        adapter.setCountries(Arrays.asList(new Country("Austria", "AT", "43"), new Country("Belgium", "BE", "32"),
                new Country("Brazil", "BR", "55"), new Country("Canada", "CA", "1")));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        Screens.idle();

        // Each country row reads its code and name, then its calling code after a plus.
        assertEquals("AT Austria|+43", Screens.text(list.getChildAt(0)));
        assertEquals("CA Canada|+1", Screens.text(list.getChildAt(3)));
        // Sections are the first letters of the names, one per letter, in list order.
        assertArrayEquals(new Object[]{"A", "B", "C"}, adapter.getSections());
        // Section 1, B, starts at Belgium, position 1. An index past the end gives the start of
        // the last section, Canada at 3, and a negative index gives 0.
        assertEquals(1, adapter.getPositionForSection(1));
        assertEquals(3, adapter.getPositionForSection(9));
        assertEquals(0, adapter.getPositionForSection(-1));
        // Brazil at position 2 falls in section 1, B; Canada at 3 falls in section 2, C.
        assertEquals(1, adapter.getSectionForPosition(2));
        assertEquals(2, adapter.getSectionForPosition(3));
    }

    @Test
    public void storeCheckmarkMovesToTheTappedRow() {
        List<Integer> selected = new ArrayList<>();
        TitleCheckmarkAdapter adapter = new TitleCheckmarkAdapter(selected::add);
        // s2 is the chosen id, so Harbour's row alone shows the checkmark.
        adapter.setItems(Arrays.asList(new StoreInfo("s1", "Centre"), new StoreInfo("s2", "Harbour"), new StoreInfo("s3", "Station")), "s2");
        RecyclerView list = Screens.show(adapter);
        assertEquals("Centre / Harbour / Station", Screens.rows(list));
        assertEquals("[false, true, false]", checks(list).toString());

        // The tap moves the checkmark to Station and reports its position, 2.
        Screens.row(list, 2).performClick();
        Screens.idle();
        assertEquals("[false, false, true]", checks(list).toString());
        assertEquals("[2]", selected.toString());
    }

    @Test
    public void tapBeforeTheReloadedListIsLaidOutSelectsNothing() {
        List<Integer> selected = new ArrayList<>();
        TitleCheckmarkAdapter adapter = new TitleCheckmarkAdapter(selected::add);
        List<StoreInfo> stores = Arrays.asList(new StoreInfo("s1", "Centre"), new StoreInfo("s2", "Harbour"));
        adapter.setItems(stores, null);
        RecyclerView list = Screens.show(adapter);
        // This row view is held across the reload below.
        View row = Screens.row(list, 1);

        adapter.setItems(stores, "s1");
        // The click comes after setItems but before the list is laid out again, so no position is
        // reported and the checkmark stays on s1, where setItems put it.
        row.performClick();
        Screens.idle();
        assertEquals("[]", selected.toString());
        assertEquals("[true, false]", checks(list).toString());
    }

    /**
     * A row counts as checked when its common_li_icon is visible.
     */
    private static List<Boolean> checks(RecyclerView list) {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            checks.add(Screens.row(list, i).findViewById(R.id.common_li_icon).getVisibility() == View.VISIBLE);
        return checks;
    }
}
