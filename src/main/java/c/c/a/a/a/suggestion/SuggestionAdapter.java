package c.c.a.a.a.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseRecyclerAdapter;

import c.c.a.a.a.db.WordEntry;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over WordEntry suggestions. The listener is static, so each new adapter replaces it for
 * every view holder, including those of older adapters.
 */
public class SuggestionAdapter extends BaseRecyclerAdapter {

    public static SuggestionListener listener;

    public SuggestionAdapter(LayoutInflater inflater, SuggestionListener listener) {
        super(inflater);
        SuggestionAdapter.listener = listener;
    }

    @Override
    public void bindItem(Object obj, RecyclerView.ViewHolder viewHolder, int i) {
        WordEntry wordEntry = (WordEntry) obj;
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
        suggestionViewHolder.titleView.setText(wordEntry.getWord());
        suggestionViewHolder.subtitleView.setText(wordEntry.commonMean);
    }

    @Override
    public int getMaxCount() {
        return 60;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SuggestionViewHolder(getInflater().inflate(R.layout.item_custom_suggestion, viewGroup, false));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                String query = charSequence.toString();
                // This runs on a background thread, so the result is built apart from the shown
                // items, which publishResults replaces on the UI thread.
                List filtered;
                if (query.isEmpty()) {
                    // An empty query makes items the same list object as displayedItems, not a copy, so every entry
                    // is shown again.
                    filtered = displayedItems;
                } else {
                    // A non-empty query rebuilds items from scratch out of displayedItems on every call, so earlier
                    // results never narrow later ones.
                    filtered = new ArrayList();
                    for (Object item : displayedItems) {
                        WordEntry wordEntry = (WordEntry) item;
                        // match either the word or its meaning, case-insensitively
                        if (wordEntry.word.toLowerCase().contains(query.toLowerCase()) || wordEntry.commonMean.toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(wordEntry);
                        }
                    }
                }
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Filter calls publishResults on the UI thread, so the visible list is swapped
                // here before the change is announced.
                items = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface SuggestionListener {
        void onSuggestionClick(int position, View view);
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView subtitleView;

        public SuggestionViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title);
            this.subtitleView = view.findViewById(R.id.subtitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    int pos = getAdapterPosition();
                    // The listener is the one passed to the latest constructor.
                    listener.onSuggestionClick(pos, clickedView);
                }
            });
        }
    }
}
