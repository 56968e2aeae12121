/*
 * Builds the word-details screen as a list of sections, one per model, and each section holds its
 * own nested list. The model's type picks the section layout and decides which child adapter
 * setRecyclerData creates on every bind: MeaningAdapter, DefinitionAdapter, ExampleAdapter or
 * SynonymAdapter. Data and query live in static fields set by updateItems, so all instances share
 * them, and updateItems must run before the list is measured. The query is copied into the chosen
 * child adapter's static query before that child binds, so its rows highlight the same word.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.meaning.MeanGroupSplitter;
import app.text.DebugLog;

import com.tortator.to.bengali.dictionary.model.AllAdapterModel;
import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until updateItems runs; getItemCount and getItemViewType read it directly.
     */
    public static ArrayList<AllAdapterModel> mData;
    public static String query;

    public void updateItems(ArrayList<AllAdapterModel> list, String mquery) {
        mData = list;
        query = mquery;
        // A full refresh, since both the whole list and the query may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "Definitions" gives 1. Any other type, including an unknown
        // one, falls through to 3 and gets the synonym layout.
        if (mData.get(position).getType().equalsIgnoreCase("meanings")) {
            return 0;
        } else if (mData.get(position).getType().equalsIgnoreCase("definitions")) {
            return 1;
        } else if (mData.get(position).getType().equalsIgnoreCase("examples")) {
            return 2;
        } else {
            return 3;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View meancard = LayoutInflater.from(parent.getContext()).inflate(R.layout.mean_recyclerivew, parent, false);
            return new MeaningsViewHolder(meancard);
        } else if (viewType == 1) {
            View defcard = LayoutInflater.from(parent.getContext()).inflate(R.layout.definition_recyclerivew, parent, false);
            return new DefinitionSectionViewHolder(defcard);
        } else if (viewType == 2) {
            View examcard = LayoutInflater.from(parent.getContext()).inflate(R.layout.example_recyclerivew, parent, false);
            return new ExampleSectionViewHolder(examcard);
        } else {
            View syncard = LayoutInflater.from(parent.getContext()).inflate(R.layout.synonym_recyclerivew, parent, false);
            return new SynonymViewHolder(syncard);
        }
    }


    /**
     * Called on every bind. It gives the nested RecyclerView a new non-scrolling layout manager
     * and a new child adapter, fills that adapter from the item's texts and the static query, then
     * notifies it. The key is "mean", "def", "exam" or "syn", matched ignoring case. Any other key
     * leaves the nested list with no adapter.
     */
    public static void setRecyclerData(View view, int recId, String data, AllAdapterModel item) {
        RecyclerView recyclerView = view.findViewById(recId);
        recyclerView.setLayoutManager(new NonScrollingLayoutManager(view.getContext()));
        if (data.equalsIgnoreCase("def")) {
            DefinitionAdapter adapter = new DefinitionAdapter();
            recyclerView.setAdapter(adapter);
            adapter.mdataList = item.getTexts();
            DefinitionAdapter.query = query;
            // Keep only the texts that are not cross references, capitalized and without a trailing digit
            for (int i = 0; i < adapter.mdataList.size(); i++) {
                // A text is dropped when it contains "[", word characters, "]", "{", one
                // whitespace character and a digit, as in "see [run]{ 2". Only one trailing digit
                // is removed: "fast2" becomes "fast", but "item12" becomes "item1".
                if (!Pattern.matches(".*(\\[\\w+\\]\\{\\s\\d).*", adapter.mdataList.get(i))) {
                    Log.d("DetailsAdapter", "updateItem: matched " + adapter.mdataList.get(i));
                    String definition = Utils.capitalize(adapter.mdataList.get(i).replaceAll("(\\d$)", ""));
                    adapter.sourceTexts.add(definition);
                }
            }
            // Needed because the adapter was attached before sourceTexts was filled.
            adapter.notifyDataSetChanged();
        } else if (data.equalsIgnoreCase("exam")) {
            ExampleAdapter adapter = new ExampleAdapter();
            recyclerView.setAdapter(adapter);
            adapter.mdataList = item.getTexts();
            ExampleAdapter.query = query;
            adapter.notifyDataSetChanged();
        } else if (data.equalsIgnoreCase("syn")) {
            SynonymAdapter adapter = new SynonymAdapter();
            recyclerView.setAdapter(adapter);
            adapter.mdataList = item.getTexts();
            SynonymAdapter.query = query;
            adapter.notifyDataSetChanged();

        } else if (data.equalsIgnoreCase("mean")) {
            MeaningAdapter adapter = new MeaningAdapter();
            recyclerView.setAdapter(adapter);
            MeaningAdapter.query = query;
            Log.d("DetailsAdapter", "updateItem: " + query);
            ArrayList<String> meanGroups = new ArrayList<>();
            ArrayList<String> shownMeans = new ArrayList<>();
            for (String texts : item.getTexts()) {
                // The groups of every text are kept, in order. An empty text list leaves meanGroups
                // empty.
                meanGroups.addAll(MeanGroupSplitter.splitMeanGroups(texts));
            }
            // Show at most the first four meaning groups
            int count = 0;
            // count rises on every pass, but only the first four groups are copied. With six
            // groups, indices 0 to 3 are shown and 4 and 5 are skipped.
            for (int i = 0; i < meanGroups.size(); i++) {
                if (count < 4) {
                    shownMeans.add(meanGroups.get(i));
                }
                count++;
            }
            // MeaningAdapter splits each of these groups again when its row binds.
            adapter.mdataList = shownMeans;
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same view type picks both the holder class built in onCreateViewHolder and the cast
        // taken here, so each cast matches its holder.
        if (getItemViewType(position) == 0) {
            AllAdapterModel meaningItem = mData.get(position);
            setRecyclerData(((MeaningsViewHolder) holder).meaningView, R.id.mean_recycler, "mean", meaningItem);
            for (String means : meaningItem.getTexts()) {
                DebugLog.logDebug("setMeanDetails: means ", means, "DetailsAdapter");
            }
        } else if (getItemViewType(position) == 1) {
            AllAdapterModel defItem = mData.get(position);
            setRecyclerData(((DefinitionSectionViewHolder) holder).definitionView, R.id.definition_recycler, "def", defItem);
        } else if (getItemViewType(position) == 2) {
            AllAdapterModel exampleItem = mData.get(position);
            setRecyclerData(((ExampleSectionViewHolder) holder).exampleView, R.id.example_recycler, "exam", exampleItem);
        } else {
            AllAdapterModel synonymItem = mData.get(position);
            setRecyclerData(((SynonymViewHolder) holder).synonymView, R.id.synonym_recycler, "syn", synonymItem);
        }
    }


    /**
     * Each section holder keeps only its root view; setRecyclerData finds the nested RecyclerView
     * inside it by id on every bind.
     */
    public static class MeaningsViewHolder extends RecyclerView.ViewHolder {
        public View meaningView;

        public MeaningsViewHolder(@NonNull View itemView) {
            super(itemView);

            meaningView = itemView;
        }

    }

    public static class DefinitionSectionViewHolder extends RecyclerView.ViewHolder {
        public View definitionView;

        public DefinitionSectionViewHolder(@NonNull View itemView) {
            super(itemView);

            definitionView = itemView;
        }

    }

    public static class ExampleSectionViewHolder extends RecyclerView.ViewHolder {
        public View exampleView;

        public ExampleSectionViewHolder(@NonNull View itemView) {
            super(itemView);

            exampleView = itemView;
        }

    }

    public static class SynonymViewHolder extends RecyclerView.ViewHolder {
        public View synonymView;

        public SynonymViewHolder(@NonNull View itemView) {
            super(itemView);

            synonymView = itemView;
        }

    }
}
