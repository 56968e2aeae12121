/*
 * Lets the user pick a theme from a radio group, saves the chosen button's label under theme in
 * PrefsStore, and dismisses on the first pick. No callback tells the caller, so any change must be
 * picked up by reading the preference.
 */
package com.tortator.to.bengali.dictionary.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import app.prefs.PrefsStore;

import com.google.android.material.radiobutton.MaterialRadioButton;

import english.to.bangla.dictionary.extended.R;

public class ThemeChangeDialog extends AlertDialog {

    public PrefsStore tinyDB;
    public RadioGroup radioGroup;

    public ThemeChangeDialog(@NonNull Context context) {
        super(context);
        tinyDB = new PrefsStore(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.changetheme_layout);
        radioGroup = findViewById(R.id.changeThemRadioGrp);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                MaterialRadioButton mrd = findViewById(checkedId);

                // The label text itself is stored, so readers of theme must match the strings in
                // changetheme_layout.
                tinyDB.putString("theme", mrd.getText().toString());

                dismiss();
            }
        });

    }
}
