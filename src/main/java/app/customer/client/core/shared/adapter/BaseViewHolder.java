/*
 * Lets list rows look up their child views once: the constructor calls bindViews, and subclasses
 * fetch views from the row through findView.
 */
package app.customer.client.core.shared.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that looks its views up once, in bindViews, when it is created.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // bindViews runs before a subclass's field initialisers, so a field assigned there must
        // not also have an initialiser, which would overwrite it.
        bindViews();
    }

    protected abstract void bindViews();

    protected <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }
}
