/*
 * Splits one meaning string into entries with MeanGroupSplitter and lists them through a
 * MeaningAdapter. Only the raw meaning and the query go into the argument bundle; after a
 * recreation the list is split again from the restored string. The query is written to a static
 * field of MeaningAdapter, so it is shared by every adapter instance.
 */
package c.c.a.a.a.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MeaningAdapter;
import app.meaning.MeanGroupSplitter;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

public class NounFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ArrayList<String> meanings;
    public String meaning;
    public String query;
    public MeaningAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_noun, container, false);
        // A null list means the no-argument constructor ran, so arguments must hold "meaning" and
        // "query".
        if (this.meanings == null) {
            // recreated by the framework: the values come back from the arguments
            this.meaning = getArguments().getString("meaning");
            this.query = getArguments().getString("query");
            this.meanings = MeanGroupSplitter.splitMeanGroups(this.meaning);
        }

        this.recyclerView = view.findViewById(R.id.worddetailsRecycler);
        this.recyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);

        this.adapter = new MeaningAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // mdataList is the same list object as meanings, so trimming it below also shortens meanings
        // and the list logged after it.
        this.adapter.mdataList = this.meanings;
        // Static, so the last fragment to build its view sets the query for every MeaningAdapter.
        MeaningAdapter.query = this.query;
        ArrayList<String> shown = this.adapter.mdataList;
        // drop a trailing separator entry
        if (shown.get(shown.size() - 1).equalsIgnoreCase(",")) {
            shown.remove(shown.size() - 1);
        }
        for (String item : this.meanings) {
            Log.d("NounFragment", "updateItem: " + item);
        }
        // The list was assigned straight to the field, so the adapter must be told to redraw.
        this.adapter.notifyDataSetChanged();
        return view;
    }

    public NounFragment() {
    }

    public NounFragment(String meaning, String query) {
        this.meaning = meaning;
        this.query = query;
        // Splitting here lets onCreateView skip it when the instance is not recreated.
        this.meanings = MeanGroupSplitter.splitMeanGroups(this.meaning);
        Bundle arguments = new Bundle();
        arguments.putString("meaning", meaning);
        arguments.putString("query", query);
        setArguments(arguments);
    }
}
