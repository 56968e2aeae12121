/*
 * Shows a title and body text in a custom dialog with a single OK button and a banner ad. The
 * constructor only stores the two strings. onCreate runs when the dialog is first shown; it
 * inflates the layout, fills the two text views and wires the button, so the text must be passed
 * in before show() is called.
 */
package com.tortator.to.bengali.dictionary.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.MainActivity;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobBannerCustom;
import com.google.android.gms.ads.AdView;

import english.to.bangla.dictionary.extended.R;

public class WordOftheDayDialogue extends AlertDialog implements android.view.View.OnClickListener {
    public Activity activity;

    public AppCompatButton ok;
    public String body;
    public TextView bodyTextview;
    public String title;
    public TextView titleTextview;
    public PrefsStore tinyDB;
    public int customshowed = 0;

    /**
     * Keeps the caller as activity, which onCreate later uses for the preferences store and for
     * the banner ad.
     */
    public WordOftheDayDialogue(MainActivity mainActivity, String title, String body) {
        super(mainActivity);
        this.activity = mainActivity;
        this.title = title;
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // The dialog is its own click listener, so only the OK button's id leads to dismissal.
        if (v.getId() == R.id.okbt) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wordoftheday_dialogue);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.tinyDB = new PrefsStore(this.activity);
        this.ok = findViewById(R.id.okbt);
        this.titleTextview = findViewById(R.id.wordOfDay_notificationTitle);
        this.bodyTextview = findViewById(R.id.wordOfDay_notificationBody);
        this.titleTextview.setText(this.title);
        this.bodyTextview.setText(this.body);
        this.ok.setOnClickListener(this);
        // Hands the AdView from this dialog's own layout to AdmobBannerCustom; the created object
        // is not kept in a field.
        new AdmobBannerCustom(this.activity, (AdView) findViewById(R.id.adView));
    }
}
