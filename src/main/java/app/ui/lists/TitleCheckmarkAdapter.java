/*
 * Shows a list of stores with a checkmark on at most one row and reports taps through
 * OnItemSelectedListener. setItems replaces the list and preselects the first store whose id
 * equals the given id. A tap then moves the checkmark by redrawing the old and new rows, and
 * passes the new position to the listener. Row ids are derived from store ids, so RecyclerView can
 * match rows across reloads.
 */
package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.client.core.shared.adapter.BaseViewHolder;

import com.yumapos.customer.core.store.network.dto.StoreInfo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.util.List;

public class TitleCheckmarkAdapter extends RecyclerView.Adapter<TitleCheckmarkAdapter.TitleViewHolder> {
    private OnItemSelectedListener listener;
    private List<StoreInfo> items;
    /**
     * Null means no row is checked. setItems resets it, and a tap or a matching id sets it.
     */
    private Integer selectedIndex;

    public TitleCheckmarkAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
        // Ids come from item.id.hashCode(). Stores whose ids share a hash share a row id, and an
        // out-of-range position gives NO_ID.
        this.setHasStableIds(true);
    }

    static class TitleViewHolder extends BaseViewHolder {

        TitleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews() {
            titleView = findView(R.id.common_li_title);
            checkView = findView(R.id.common_li_icon);
        }

        TextView titleView;
        ImageView checkView;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_li_title_checkmark, parent, false);
        return new TitleViewHolder(itemView);
    }

    private void selectItem(int position) {
        // The old row is redrawn first so its checkmark disappears. Tapping the already checked
        // row redraws it twice and still calls the listener.
        if (selectedIndex != null)
            notifyItemChanged(selectedIndex);
        selectedIndex = position;
        notifyItemChanged(selectedIndex);
        if (listener != null)
            listener.onItemSelected(selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        StoreInfo item = getItem(position);
        return item != null ? item.id.hashCode() : RecyclerView.NO_ID;
    }

    public StoreInfo getItem(int position) {
        // A position past the end, or a missing list, gives null instead of throwing, and
        // getItemId turns that null into NO_ID.
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public void setItems(List<StoreInfo> items, String itemId) {
        this.items = items;
        selectedIndex = null;
        // A null id, a null or empty list, or no match leaves nothing checked. If several stores
        // share the id, the first one wins.
        if (itemId != null && items != null && !items.isEmpty())
            for (int i = 0; i < items.size(); ++i)
                if (itemId.equals(items.get(i).id)) {
                    selectedIndex = i;
                    break;
                }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TitleCheckmarkAdapter.TitleViewHolder holder, final int position) {
        StoreInfo item = getItem(position);
        if (item != null) {
            holder.titleView.setText(item.name);
            // Comparing selectedIndex with position unboxes the Integer, so the null check has to
            // come first.
            holder.checkView.setVisibility(selectedIndex != null && selectedIndex == position ?
                    View.VISIBLE : View.GONE);
            // The position is read at click time, because the one passed to bind can be stale
            // after items move. It is unknown until the next layout after a reload.
            holder.itemView.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    selectItem(adapterPosition);
            });
        }
    }
}
