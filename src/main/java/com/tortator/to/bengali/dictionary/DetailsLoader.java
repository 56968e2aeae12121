/*
 * Loads one word's details off the UI thread through the activity's loadWordDetails, then queues
 * two steps on the UI thread in this order. The first colours the tab text and puts a
 * SymmetricRectF into TabLayout's private tabViewContentBounds field. The second is a PagerSetup
 * that builds the pager from the lists the load filled. Both are posted only after loadWordDetails
 * returns, so the pager sees complete partsOfSpeech and adapterModels lists.
 */
package com.tortator.to.bengali.dictionary;

import android.graphics.Color;

import app.ui.adapters.SymmetricRectF;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class DetailsLoader implements Runnable {
    public final WordDetailsActivity owner; public final TabLayout tabs;

    public DetailsLoader(WordDetailsActivity owner, TabLayout tabs) {
        this.owner = owner; this.tabs = tabs;
    }

    @Override
    public void run() {
        owner.loadWordDetails(owner.wordId);
        // The tabs belong to the UI thread: they are styled there, before the pager setup posted
        // after this.
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tabs.setTabTextColors(Color.parseColor("#727272"),Color.parseColor("#000000"));



                SymmetricRectF selectedIndicator = new SymmetricRectF(
                        new SymmetricRectF.CenterWidthAdjuster(20.0F));
                try {

                    //replace the tab layout's private indicator field
                    Field indicatorField = TabLayout.class.getDeclaredField("tabViewContentBounds");
                    indicatorField.setAccessible(true);
                    indicatorField.set(tabs,selectedIndicator);

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
        owner.runOnUiThread(new PagerSetup(this));

    }
}
