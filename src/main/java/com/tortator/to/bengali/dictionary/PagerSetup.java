/*
 * Runs on the UI thread once DetailsLoader has filled the activity's lists. It builds the
 * DetailsPagerAdapter from them, attaches it to the ViewPager, links the tabs to the pager and
 * styles the selected-tab indicator.
 */
package com.tortator.to.bengali.dictionary;

import android.graphics.Color;

import app.ui.adapters.DetailsPagerAdapter;

public class PagerSetup implements Runnable {
    public final DetailsLoader loader;

    public PagerSetup(DetailsLoader loader) { this.loader = loader; }

    @Override
    public void run() {
        loader.owner.pagerAdapter = new DetailsPagerAdapter(loader.owner.getSupportFragmentManager(),
                loader.owner.partsOfSpeech, loader.owner.adapterModels,loader.owner.word);
        loader.owner.viewPager.setAdapter(loader.owner.pagerAdapter);
        loader.tabs.setupWithViewPager(loader.owner.viewPager);
        loader.tabs.setSelectedTabIndicatorColor(Color.parseColor("#FF0000"));

        // Converts 2 density-independent pixels to whole pixels, for example 6 px at density 3.0,
        // with the fraction truncated.
        loader.tabs.setSelectedTabIndicatorHeight((int) ((2 * loader.owner.getResources().getDisplayMetrics().density)));
    }
}
