package c.c.a.a.a.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.a.a.db.WordEntry;
import com.tortator.to.bengali.dictionary.MainActivity;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adapter over WordEntry suggestions. The listener is static, so each new adapter replaces it for
 * every view holder, including those of older adapters.
 */
public class SuggestionAdapter extends c.g.a.h.b_2 {

    public static SuggestionAdapter.SuggestionListener listener;

    public SuggestionAdapter(LayoutInflater inflater, SuggestionAdapter.SuggestionListener listener) {
        super(inflater);
        SuggestionAdapter.listener = listener;
    }

    @Override
    public void a(Object obj, RecyclerView.ViewHolder viewHolder, int i) {
        WordEntry wordEntry = (WordEntry) obj;
        SuggestionAdapter.SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
        suggestionViewHolder.titleView.setText(wordEntry.getWord());
        suggestionViewHolder.subtitleView.setText(wordEntry.commonMean);
    }

    @Override
    public int h() {
        return 60;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SuggestionAdapter.SuggestionViewHolder(g().inflate(R.layout.item_custom_suggestion, viewGroup, false));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                String query = charSequence.toString();
                if (query.isEmpty()) {
                    SuggestionAdapter suggestionAdapter = SuggestionAdapter.this;
                    // An empty query makes d the same list object as e, not a copy, so every entry
                    // is shown again.
                    suggestionAdapter.d = suggestionAdapter.e;
                } else {
                    // A non-empty query rebuilds d from scratch out of e on every call, so earlier
                    // results never narrow later ones.
                    SuggestionAdapter.this.d = new ArrayList();
                    Iterator it = SuggestionAdapter.this.e.iterator();
                    while (it.hasNext()) {
                        WordEntry wordEntry = (WordEntry) it.next();
                        // match either the word or its meaning, case-insensitively
                        if (wordEntry.word.toLowerCase().contains(query.toLowerCase()) || wordEntry.commonMean.toLowerCase().contains(query.toLowerCase())) {
                            SuggestionAdapter.this.d.add(wordEntry);
                        }
                    }
                }
                filterResults.values = SuggestionAdapter.this.d;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Filter calls publishResults on the UI thread, so the visible list is swapped
                // here before the change is announced.
                SuggestionAdapter.this.d = (ArrayList) filterResults.values;
                SuggestionAdapter.this.a.b();
            }
        };
    }

    public interface SuggestionListener {
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView subtitleView;

        public SuggestionViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    int pos = SuggestionViewHolder.this.c();
                    // The listener passed to the constructor must be a
                    // MainActivity.SuggestionClickListener, or every click throws
                    // ClassCastException.
                    MainActivity.SuggestionClickListener suggadapter = (MainActivity.SuggestionClickListener) listener;
                    suggadapter.onSuggestionClick(pos, clickedView);
                }
            });
        }
    }
}
