/*
 * Shows a list of AllAdapterModel items for a search query in a RecyclerView through a
 * DetailsAdapter. The two-argument constructor keeps the list and query in fields and also in the
 * argument bundle. When the framework recreates the fragment it uses the no-argument constructor,
 * so onCreateView finds the fields null and restores them from the arguments before handing both
 * to the adapter.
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

import app.ui.adapters.DetailsAdapter;
import com.tortator.to.bengali.dictionary.model.AllAdapterModel;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

public class DefSynFragment extends Fragment {
    public static final String TAG = DefSynFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DetailsAdapter adapter;
    public ArrayList<AllAdapterModel> list;
    public String query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defs, container, false);
        // A null list means the no-argument constructor ran, so arguments must already hold "list"
        // and "query"; without an argument bundle, getArguments() returns null and this line
        // throws.
        if (this.list == null) {
            // recreated by the framework: the values come back from the arguments
            this.list = (ArrayList<AllAdapterModel>) getArguments().getSerializable("list");
            this.query = getArguments().getString("query");
        }

        this.recyclerView = view.findViewById(R.id.worddefsRecycler);
        // Tells the RecyclerView that adapter changes never alter its own size, so it skips a
        // relayout on each change.
        this.recyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);

        this.adapter = new DetailsAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // The list and query come from the constructor, or from the arguments after a recreation,
        // so they are set before the framework builds the view.
        this.adapter.updateItems(this.list, this.query);
        return view;
    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public DefSynFragment() {
    }

    public DefSynFragment(ArrayList<AllAdapterModel> arrayList, String query) {
        this.list = arrayList;
        this.query = query;
        Log.d(TAG, "ExDefSynFragment: " + this.list);
        // The bundle keeps the values across recreation, which the fields alone do not survive.
        Bundle arguments = new Bundle();
        arguments.putSerializable("list", arrayList);
        arguments.putString("query", query);
        setArguments(arguments);

    }
}
