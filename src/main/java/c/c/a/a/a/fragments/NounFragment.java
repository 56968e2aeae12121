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
import java.util.Iterator;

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
        if (this.meanings == null) {
            // recreated by the framework: the values come back from the arguments
            this.meaning = getArguments().getString("meaning");
            this.query = getArguments().getString("query");
            this.meanings = MeanGroupSplitter.splitMeanGroups(this.meaning);
        }

        this.recyclerView = (RecyclerView) view.findViewById(R.id.worddetailsRecycler);
        this.recyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);

        this.adapter = new MeaningAdapter();
        this.recyclerView.setAdapter(this.adapter);
        MeaningAdapter meaningAdapter = this.adapter;
        ArrayList<String> arrayList = this.meanings;
        // mdataList is the same list object as meanings, so trimming it below also shortens meanings
        // and the list logged after it.
        meaningAdapter.mdataList = arrayList;
        // query is static on MeaningAdapter, so the fragment that most recently built its view
        // sets it for every adapter.
        MeaningAdapter.query = this.query;
        // meanings must hold at least one entry; an empty list makes the trailing check throw
        // IndexOutOfBoundsException.
        ArrayList<String> arrayList2 = meaningAdapter.mdataList;
        // drop a trailing separator entry
        if (arrayList2.get(arrayList2.size() - 1).equalsIgnoreCase(",")) {
            ArrayList<String> arrayList3 = meaningAdapter.mdataList;
            arrayList3.remove(arrayList3.size() - 1);
        }
        Iterator<String> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Log.d("NounFragment", "updateItem: " + it2.next());
        }
        meaningAdapter.notifyDataSetChanged();
        return view;
    }

    public NounFragment() {
    }

    public NounFragment(String meaning, String query) {
        this.meaning = meaning;
        this.query = query;
        // Split once here. Each later onCreateView trims this same list again, so a rebuilt view
        // sees the list already trimmed.
        this.meanings = MeanGroupSplitter.splitMeanGroups(this.meaning);
        Bundle arguments = new Bundle();
        arguments.putString("meaning", meaning);
        arguments.putString("query", query);
        setArguments(arguments);
    }
}
