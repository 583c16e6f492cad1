/*
 * Callback receiving the position of a row the user selected.
 */
package app.ui.lists;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
