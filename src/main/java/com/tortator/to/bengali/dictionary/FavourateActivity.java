/*
 * Shows the saved favourite words in a vertical list under a toolbar with an up button, then
 * checks the ad settings to decide whether to open interstitial ads. onCreate reads the word list
 * from PrefsStore under the key "favourate", hands it to FavouritesAdapter through a static field
 * and refreshes the adapter. The ad step runs last, after the list is in place.
 */
package com.tortator.to.bengali.dictionary;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsStore;
import app.ui.adapters.FavouritesAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.to.bengali.dictionary.admobpackage.AdmobInterCustom;
import com.tortator.to.bengali.dictionary.fbpackage.FbInterstitialAd;
import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

public class FavourateActivity extends AppCompatActivity  {

    public static final String TAG = FavourateActivity.class.getSimpleName();
    public Toolbar toolbar = null;
    public RecyclerView recyclerView;
    public PrefsStore prefsStore;
    public ArrayList<String> arrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStyle(this);
        setContentView(R.layout.activity_favourate);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Favorites words");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setToolbarColor(this, toolbar);

        recyclerView = findViewById(R.id.favorite_recyclerview);
        prefsStore = new PrefsStore(FavourateActivity.this);
        arrayList = prefsStore.getStringList("favourate");

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        FavouritesAdapter favouritesAdapter = new FavouritesAdapter();
        recyclerView.setAdapter(favouritesAdapter);
        // favourites is static, so this list is shared by every FavouritesAdapter instance.
        // notifyDataSetChanged is needed because the adapter was attached before its data was set.
        FavouritesAdapter.favourites = arrayList;
        favouritesAdapter.notifyDataSetChanged();

       AdsControllAll adsControllAll = Utils.getAdsControl(this);
        // A null anywhere along either getter chain throws NullPointerException, which the catch
        // only logs. If the first check throws, the second is skipped, so neither ad opens.
        try {
            if (adsControllAll.getAdmobFavourateActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                new AdmobInterCustom(FavourateActivity.this, "FavouriteActivity");
            }
            if (adsControllAll.getFacebookSettigsActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                new FbInterstitialAd(FavourateActivity.this, "FavouriteActivity");
            }

        } catch (NullPointerException ex){

            Log.d(TAG, "onCreate: nullpointerException " + ex.getMessage());
        }
    }



}
