/*
 * Binds a shared static list of encoded history strings to a RecyclerView and shows only the text
 * before the first "<>" of each entry. Tapping a row opens a popup menu, and its choices go to
 * HistoryPopupListener along with this adapter, the row's position and the context. Because items
 * is static, every instance shows and edits the same list, and whoever changes it must notify the
 * adapter so the rows match.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * The home screen's history row: one chip per "word<>mean?>id" entry in the static items, whose
 * popup menu HistoryPopupListener handles.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryItemViewHolder> {

    public static ArrayList<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new HistoryItemViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryItemViewHolder holder, int position) {
        // substringBefore returns the whole string when "<>" is absent, so "river<>mean?>7" shows
        // "river" and a bare "river" shows unchanged.
        holder.wordText.setText(StringUtils.substringBefore(items.get(position), "<>"));
    }

    /**
     * It is an inner class, not a static one, so the click handler can pass the enclosing adapter
     * to the popup listener.
     */
    public class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView wordText;

        public HistoryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.history_word);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(v.getContext(), v);
                    popup.inflate(R.menu.history_options);
                    popup.setOnMenuItemClickListener(
                            new HistoryPopupListener(HistoryAdapter.this, getAdapterPosition(), v.getContext()));
                    popup.show();
                }
            });
        }
    }
}
