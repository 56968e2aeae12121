package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for adapters that keep their rows in a public list.
 *
 * <p>Subclasses bind each item in bindItem and report a maximum count
 * through getMaxCount.
 */
public abstract class BaseRecyclerAdapter<S, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> implements Filterable {

    public interface OnItemActionListener {
        void onItemDelete(int pos, View view);
        void onItemClick(int pos, View view);
    }

    public final LayoutInflater inflater;

    public List<S> items = new ArrayList<>();

    public int maxCount = 5;

    public BaseRecyclerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        bindItem(items.get(position), holder, position);
    }

    /**
     * Binds one item to its row.
     *
     * @param item the data item at this position
     * @param holder the ViewHolder (typed to V)
     * @param position the position in items
     */
    public abstract void bindItem(S item, V holder, int position);

    public List<S> displayedItems = new ArrayList<>();

    public abstract int getMaxCount();

    /**
     * The caller's own list is kept, not a copy, and both items and displayedItems point at it.
     * Later edits through either field, or by the caller, show in both.
     */
    public void setItems(List<S> items) {
        this.items = items;
        this.displayedItems = items;
        notifyDataSetChanged();
    }

    /**
     * Does nothing for a null item or one not in items. List.remove(Object) drops the first equal
     * element, so position should be that element's index.
     */
    public void removeItem(int position, S item) {
        if (item == null) return;
        if (!items.contains(item)) return;
        notifyItemRangeRemoved(position, 1);
        items.remove(item);
        displayedItems = items;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
