package app.customer.client.core.shared.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that looks its views up once, in bindViews, when it is created.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    protected abstract void bindViews();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }
}
