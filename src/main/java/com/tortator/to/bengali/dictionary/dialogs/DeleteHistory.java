/*
 * Confirmation dialog with a title, a message, and cancel and yes buttons, which leaves every
 * decision to the caller. Both buttons pass their own view id to the ButtonListener given at
 * construction. The dialog neither dismisses itself nor acts on the choice, so the listener must
 * compare the id with hdiCancel or hdiyes and close the dialog itself.
 */
package com.tortator.to.bengali.dictionary.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import english.to.bangla.dictionary.extended.R;

public class DeleteHistory extends AppCompatDialog {

    public String stitle;
    public String smsg;
    public ButtonListener buttonListener;

    /**
     * Called with the id of whichever button was clicked.
     */
    public interface ButtonListener {
        public void click(int id);
    }

    public AppCompatButton cancel;
    public AppCompatButton yes ;
    public TextView title;
    public TextView msg;

    public DeleteHistory(Context context,  String title, String msg, ButtonListener buttonListener) {
        super(context);
        this.stitle = title;
        this.smsg = msg;
        this.buttonListener = buttonListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.delete_history_dialog);

        cancel = findViewById(R.id.hdiCancel);
        yes = findViewById(R.id.hdiyes);

        title = findViewById(R.id.dh_title);
        msg = findViewById(R.id.dh_msg);

        title.setText(stitle);
        msg.setText(smsg);

        // buttonListener is not null-checked, so the constructor's listener argument must be
        // non-null before any button is tapped.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonListener.click(view.getId());
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonListener.click(view.getId());
            }
        });
    }
}
