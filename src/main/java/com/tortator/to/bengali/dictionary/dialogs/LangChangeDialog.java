/*
 * Lets the user pick a language from a radio group and closes on the first pick. Each check hands
 * the chosen button's label to the caller's mDialogClick, then saves that label under language in
 * PrefsStore and dismisses. The caller therefore runs before the preference is written.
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

public class LangChangeDialog extends AlertDialog {

    public PrefsStore tinyDB;
    public RadioGroup radioGroup;
    public mDialogClick dialogClick;

    public LangChangeDialog(@NonNull Context context, mDialogClick dialogClick) {
        super(context);
        tinyDB = new PrefsStore(context);
        this.dialogClick = dialogClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.changelang_layout);
        radioGroup = findViewById(R.id.changeLangRadioGrp);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The saved value is the visible label text, so it depends on the button strings
                // in the layout.
                MaterialRadioButton mrd = findViewById(checkedId);
                dialogClick.click(mrd.getText().toString());
                tinyDB.putString("language", mrd.getText().toString());
                dismiss();
            }
        });

    }

    /**
     * Receives the label text of the chosen radio button.
     */
    public interface mDialogClick {
        public void click(String langname);
    }
}
