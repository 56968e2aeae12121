package app.ui.adapters;

import b.l.a.j_2;
import b.l.a.r;

import com.tortator.to.bengali.dictionary.model.AllAdapterModel;

import java.util.ArrayList;

/**
 * Keeps the words, models and query it is given. The count it reports is the size of words.
 */
public class DetailsPagerAdapter extends r {

    public ArrayList<String> words;
    public ArrayList<AllAdapterModel> models;
    public String word;

    public DetailsPagerAdapter(j_2 fm, ArrayList<String> wordslist, ArrayList<AllAdapterModel> objectslist, String query) {
        super(fm);
        words = wordslist;
        models = objectslist;
        word = query;
    }

    /**
     * Throws if words was null at construction.
     */
    @Override
    public int a() {
        return words.size();
    }
}
