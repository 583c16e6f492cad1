/*
 * Callback receiving the numeric code of an option the user picked.
 */
package app.ui.lists;

public interface OnOptionSelectedListener {
    void onOptionSelected(int option);
}
