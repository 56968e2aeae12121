/*
 * Shows a title and body passed in, with two buttons that both record the prompt as seen by
 * setting updateShowed to 1 and then dismiss. Only the yes button first calls Utils.rateApp with
 * this app's package name. The flag is written the same way for either answer, so readers of
 * updateShowed cannot tell which button was pressed.
 */
package com.tortator.to.bengali.dictionary.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import english.to.bangla.dictionary.extended.R;

public class UpdateDialog extends AppCompatDialog {

    public static final String TAG = UpdateDialog.class.getSimpleName();

    public String bodys;
    public String titles;
    public int version = 0;
    public MaterialButton yes;
    public MaterialButton no;
    public MaterialTextView title;
    public MaterialTextView body;
    public PrefsStore tinyDB;
    public Context context;

    public UpdateDialog(Context ctx, String title, String body) {
        super(ctx);
        this.context = ctx;
        // The store is built in the constructor, so both click handlers can use it after onCreate.
        tinyDB = new PrefsStore(this.context);
        this.titles = title;
        this.bodys = body;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own background visible around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.update_dialog);

        title = findViewById(R.id.update_dialog);
        body = findViewById(R.id.update_dialog_body);
        yes = findViewById(R.id.update_dialog_yes);
        no = findViewById(R.id.update_dialog_no);

        title.setText(titles);
        body.setText(bodys);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands this app's package name to Utils.rateApp before recording that the prompt
                // was seen.
                Utils.rateApp(context, context.getPackageName());
                tinyDB.putInt("updateShowed", 1);
                dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tinyDB.putInt("updateShowed", 1);
                dismiss();
            }
        });

    }

}
