package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import c.c.a.a.a.fragments.DefSynFragment;
import c.c.a.a.a.fragments.NounFragment;

import com.tortator.to.bengali.dictionary.model.AllAdapterModel;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps the words, models and query it is given. The count it reports is the size of words: page
 * 0 is the overview of the models, each later page one part of speech, "<Label>meanings".
 */
public class DetailsPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<String> words;
    public ArrayList<AllAdapterModel> models;
    public String word;

    public DetailsPagerAdapter(FragmentManager fm, ArrayList<String> wordslist, ArrayList<AllAdapterModel> objectslist, String query) {
        super(fm);
        words = wordslist;
        models = objectslist;
        word = query;
    }

    /**
     * Throws if words was null at construction.
     */
    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new DefSynFragment(models, word);
        }
        return new NounFragment(StringUtils.substringAfter(words.get(position), ">"), word);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Overview" : StringUtils.substringBetween(words.get(position), "<", ">");
    }
}
