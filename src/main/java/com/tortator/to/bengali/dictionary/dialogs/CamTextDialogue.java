/*
 * Shows a word and its meaning in a dialog, with buttons to close it or to open
 * WordDetailsActivity for that word. The constructor only stores the values. onCreate inflates the
 * layout, fills in the word and renders the meaning as HTML, and routes both buttons to this
 * class's onClick, which tells them apart by view id.
 */
package com.tortator.to.bengali.dictionary.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.WordDetailsActivity;

import english.to.bangla.dictionary.extended.R;

public class CamTextDialogue extends AlertDialog implements View.OnClickListener {

    public AppCompatButton ok;
    public TextView titleTextview;
    public TextView bodyTextview;
    public String title;
    public String body;
    public int id;
    public PrefsStore tinyDB;
    public int customshowed = 0;
    public Context context;
    public String pronun;

    /**
     * id, title and body become the wordid, word and common_mean extras when the details screen is
     * opened.
     */
    public CamTextDialogue(Context context, String title, String body, int id, String pronun) {
        super(context);
        this.context = context;
        this.title = title;
        this.body = body;
        this.id = id;
        this.pronun = pronun;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_bt:
                dismiss();
                break;

            case R.id.okbt:
                Intent intent = new Intent(context, WordDetailsActivity.class);
                intent.putExtra("wordid", id);
                intent.putExtra("word", title);
                intent.putExtra("common_mean", body);
                context.startActivity(intent);
                dismiss();
                break;

            default:

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.camtext_dialogue);

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tinyDB = new PrefsStore(context);
        ok = findViewById(R.id.okbt);
        AppCompatButton cancel = findViewById(R.id.cancel_bt);
        titleTextview = findViewById(R.id.word);
        bodyTextview = findViewById(R.id.more_mean);


        titleTextview.setText(title);
        // Html.fromHtml parses body as markup, so tags in the meaning render as formatting rather
        // than as literal text.
        bodyTextview.setText(Html.fromHtml(body));

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
}
