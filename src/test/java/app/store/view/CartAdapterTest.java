/*
 * Shows a two-line cart through CartAdapter in a RecyclerView and checks the row texts, the plus
 * and minus buttons, the empty-cart callback and how quickly taps are accepted. The same order is
 * first saved through the cart presenter, so each change the adapter makes can also be checked
 * against the saved copy. Listener calls are logged as strings in events, in the order they
 * arrive.
 */
package app.store.view;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.constants.AppConstants;

import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.order.network.model.Order;
import com.yumapos.customer.core.order.network.model.OrderItem;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CartAdapterTest {
    private Order order;
    private CartAdapter adapter;
    private RecyclerView list;
    private final List<String> events = new ArrayList<>();

    @Before
    public void showCart() {
        order = new Order();
        order.currency = "EUR";
        // Kebab totals 2.50 × 2 = 5.00 and Ayran 1.00 × 1, so the cart shows 3 items for 6.00 EUR.
        order.items = new ArrayList<>(Arrays.asList(item("a", "Kebab", "2.50", 2, "Lamb", null), item("b", "Ayran", "1.00", 1, null, "Cold")));
        Application.getComponent().getCartPresenter().saveOrder(order);
        // Soup is passed as an unavailable item and gets its own row between the lines and the
        // total.
        adapter = new CartAdapter(Application.getComponent().getContext(), order, true, new ArrayList<>(Arrays.asList("Soup")));
        adapter.setEmptyListener(() -> events.add("empty"));
        adapter.setNoteClickListener(item -> events.add("note " + item.name));
        adapter.setItemClickListener(item -> events.add("item " + item.name));
        list = Screens.show(adapter);
        // A device has been up for a while when the cart shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    }

    /**
     * Every item gets a base price of 2.00, whatever its unit price. Kebab's row shows it above
     * its description, while Ayran's row does not; a null description or note leaves that part out
     * of the row text.
     */
    private static OrderItem item(String id, String name, String price, int quantity, String description, String note) {
        OrderItem item = new OrderItem();
        item.id = id;
        item.name = name;
        item.basePrice = new BigDecimal("2.00");
        item.unitPrice = new BigDecimal(price);
        item.quantity = quantity;
        item.description = description;
        item.note = note;
        return item;
    }

    /**
     * Idles afterwards, so the updates the click posts are drawn before the row is read.
     */
    private void tap(int position, int viewId) {
        Screens.row(list, position).findViewById(viewId).performClick();
        Screens.idle();
    }

    private int savedQuantity(int line) {
        return Application.getComponent().getCartPresenter().getOrder().items.get(line).quantity;
    }

    @Test
    public void showsLinesUnavailableItemsAndTotal() {
        // Kebab's row starts with its initial K; the unavailable row comes third, before the total
        // of 3 items for 6.00 EUR.
        assertEquals("K|Kebab|Base price: 2.00\nLamb|5.00|−|2|+"
                        + " / A|Ayran|Cold|1.00|−|1|+"
                        + " / Unavailable items|\u2022 Soup\n"
                        + " / 3 items|6.00 EUR",
                Screens.rows(list));
    }

    @Test
    public void plusAndMinusChangeLineTotalAndSavedCart() {
        // One more Kebab makes 3 × 2.50 = 7.50 and a total of 7.50 + 1.00 = 8.50 for 4 items; the
        // total row is at position 3.
        tap(0, R.id.menuItemAdd);
        assertEquals("K|Kebab|Base price: 2.00\nLamb|7.50|−|3|+", Screens.text(Screens.row(list, 0)));
        assertEquals("4 items|8.50 EUR", Screens.text(Screens.row(list, 3)));
        assertEquals(3, savedQuantity(0));

        tap(0, R.id.menuItemRemove);
        assertEquals("K|Kebab|Base price: 2.00\nLamb|5.00|−|2|+", Screens.text(Screens.row(list, 0)));
        assertEquals("3 items|6.00 EUR", Screens.text(Screens.row(list, 3)));
        assertEquals(2, savedQuantity(0));

        // A saved cart that lacks the line takes it in.
        Application.getComponent().getPreferences().edit().remove(AppConstants.ORDER).apply();
        // With the saved order gone, adding to Ayran stores it as the first saved line, with
        // quantity 2.
        tap(1, R.id.menuItemAdd);
        assertEquals("b", Application.getComponent().getCartPresenter().getOrder().items.get(0).id);
        assertEquals(2, savedQuantity(0));
    }

    @Test
    public void lastLineRemovedEmptiesTheCartOnce() {
        tap(1, R.id.menuItemRemove);
        // Removing Ayran's only unit drops the line from both the shown and the saved order.
        assertEquals(1, order.getItemCount());
        assertEquals(1, Application.getComponent().getCartPresenter().getOrder().getItemCount());
        tap(0, R.id.menuItemRemove);
        // Kebab goes from 2 to 1, so the cart is not yet empty and no event fires.
        assertEquals("[]", events.toString());
        tap(0, R.id.menuItemRemove);
        assertEquals(0, Application.getComponent().getCartPresenter().getOrder().getItemCount());
        assertEquals("[empty]", events.toString());
        assertEquals("Unavailable items|\u2022 Soup\n / 0 items|0.00 EUR", Screens.rows(list));
    }

    @Test
    public void noteAndRowTapsWaitASecondBetween() {
        tap(0, R.id.item_note);
        tap(0, R.id.itemClickableArea);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        tap(1, R.id.itemClickableArea);
        tap(0, R.id.itemClickableArea);
        // The row tap straight after the note tap on the same row is dropped. After 1000 ms of
        // clock time, row taps go through again, and a tap on one row does not hold back a tap on
        // another.
        assertEquals("[note Kebab, item Ayran, item Kebab]", events.toString());
    }
}
