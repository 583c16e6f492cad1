/*
 * Formats prices to two decimals, rounding halves up, and can add a space and a currency after the
 * number.
 */
package app.customer.client.core.shared.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceFormatter {

    /**
     * Two decimals, for example 7.5 gives "7.50".
     */
    public static String format(BigDecimal price) {
        // toPlainString avoids exponent notation; for example 2.345 becomes "2.35".
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatWithCurrency(BigDecimal price, String currency) {
        return format(price) + " " + currency;
    }
}
