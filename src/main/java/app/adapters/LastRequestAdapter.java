/*
 * Shows a list of strings as rows, each with a text and a delete icon. RecyclerView gets a row
 * from onCreateViewHolder, whose holder wires both click targets, and bindItem then fills in the
 * text. A tap goes to the shared listener with the adapter position, and the tapped view is tagged
 * with its item.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class LastRequestAdapter extends BaseRecyclerAdapter {
    /**
     * Both click handlers call this with no null check, so it must be set before any row can be
     * tapped.
     */
    public OnItemActionListener listener;

    public LastRequestAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void bindItem(Object item, RecyclerView.ViewHolder holder, int position) {
        // The raw base type makes items a list of Object, so each entry must be a String or the
        // cast below throws; the item argument is this same entry.
        RequestViewHolder viewHolder = (RequestViewHolder) holder;
        viewHolder.textView.setText((String) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = getInflater().inflate(LayoutIds.item_last_request, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public int getMaxCount() {
        return 50;
    }

    /**
     * Non-static so the handlers can reach the adapter's items and listener.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView deleteButton;

        public RequestViewHolder(final View view) {
            super(view);
            textView = view.findViewById(ViewIds.text);
            deleteButton = view.findViewById(ViewIds.iv_delete);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    int pos = getAdapterPosition();
                    // A row being removed or laid out again has no position yet.
                    if ((pos < 0) || (pos >= items.size())) {
                        return;
                    }
                    // Tagging the view with its item lets the listener read the string without
                    // asking the adapter.
                    clicked.setTag(items.get(getAdapterPosition()));
                    listener.onItemClick(getAdapterPosition(), clicked);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    int pos = getAdapterPosition();
                    if ((pos < 0) || (pos >= items.size())) {
                        return;
                    }
                    clicked.setTag(items.get(getAdapterPosition()));
                    listener.onItemDelete(getAdapterPosition(), clicked);
                }
            });
        }
    }
}
