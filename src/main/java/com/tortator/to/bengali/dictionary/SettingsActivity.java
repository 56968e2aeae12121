/*
 * Settings screen where each row is a click target dispatched by view id in onClick. Choices land
 * in SharedPreferences through PrefsStore: the seek bar writes "font_size", the colour picker
 * writes "font_color", and reset removes those two keys plus "textbackground". The two delete rows
 * clear "historyList" or "favourate" after a confirmation dialog. Share, rate and contact hand off
 * to Utils, and the theme row opens ThemeChangeDialog.
 */
package com.tortator.to.bengali.dictionary;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import app.prefs.PrefsStore;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.to.bengali.dictionary.dialogs.DeleteHistory;
import com.tortator.to.bengali.dictionary.dialogs.ThemeChangeDialog;
import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import top.defaults.colorpicker.ColorPickerPopup;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = SettingsActivity.class.getSimpleName();
   public Toolbar toolbar;
   /**
    * One field is shared by both delete confirmations; each click builds a new dialog, and its
    * listener dismisses whichever dialog is current.
    */
   public DeleteHistory deleteDialog;
   public View deleteHistoryView,changeFontSizeView,changeTextColorView,deleteFavouriteView, changeThemeView, resetButton,shareAppView,rateAppView,contactUsView;
   public AppCompatSeekBar fontSizeSeekBar;
   public PrefsStore prefs;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStyle(this);
        setContentView(R.layout.activity_settings);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Utils.setToolbarColor(this, toolbar);

        prefs = new PrefsStore(this);
        deleteHistoryView = findViewById(R.id.settings_delete_history);
        deleteFavouriteView = findViewById(R.id.settings_delete_favourate);

        deleteHistoryView.setOnClickListener(this);
        deleteFavouriteView.setOnClickListener(this);
        changeThemeView = findViewById(R.id.change_theme);
        fontSizeSeekBar = findViewById(R.id.seetings_seekbar);
        changeFontSizeView = findViewById(R.id.settings_change_font_size);
        changeTextColorView = findViewById(R.id.settings_change_textcolor);
        resetButton = findViewById(R.id.settings_reset);

        changeThemeView.setOnClickListener(this);
        changeFontSizeView.setOnClickListener(this);
        changeTextColorView.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        shareAppView  = findViewById(R.id.settings_shareapp);
        rateAppView  = findViewById(R.id.settings_rateapp);
        contactUsView = findViewById(R.id.settings_contactus);
        shareAppView.setOnClickListener(this);
        rateAppView.setOnClickListener(this);
        contactUsView.setOnClickListener(this);

        // 0 is both the default and a possible stored size, so a saved 0 leaves the bar at its
        // layout value.
        if (prefs.preferences.getInt("font_size",0) != 0) {
            fontSizeSeekBar.setProgress(prefs.preferences.getInt("font_size",0));
        }



        // The listener is attached after the restore above, so the setProgress call there does not
        // write back to prefs.
        popFontSize();

    }

    /**
     * Only attaches the listener; the size itself is written each time onProgressChanged fires.
     */
    private void popFontSize() {

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int size, boolean b) {



                Log.d(TAG, "onProgressChanged: "+size);

             // Every change is saved, whether from touch or from code, since the fromUser flag is
             // ignored. No other view is updated here.
             prefs.putInt("font_size",size);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.settings_delete_history:
                // The dialog is assigned before show(), so deleteDialog is already set by the time
                // a button click reaches this listener.
                deleteDialog = new DeleteHistory(SettingsActivity.this, "Are you sure want to delete history ?", "If you delete all history will lose !", new DeleteHistory.ButtonListener() {
                    @Override
                    public void click(int viewId) {

                        // Clicks that carry any other view id do nothing.
                        if (viewId == R.id.hdiCancel) {
                            Toast.makeText(SettingsActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
                            deleteDialog.dismiss();
                        }
                        if (viewId == R.id.hdiyes) {
                            // Removing the key leaves "historyList" unset, so readers of it see no
                            // stored entries.
                            prefs.preferences.edit().remove("historyList").apply();
                            Toast.makeText(SettingsActivity.this, "deleted", Toast.LENGTH_SHORT).show();
                            deleteDialog.dismiss();

                        }
                    }
                });

                deleteDialog.show();
                break;

            case R.id.change_theme:
                ThemeChangeDialog themeChangeDialog = new ThemeChangeDialog(SettingsActivity.this);
                themeChangeDialog.show();
                break;

            case R.id.settings_delete_favourate:
                deleteDialog = new DeleteHistory(SettingsActivity.this, "Are you sure want to delete favourates ?", "If you delete all of saved word will lose !!", new DeleteHistory.ButtonListener() {
                    @Override
                    public void click(int viewId) {
                        if (viewId == R.id.hdiCancel){
                            Toast.makeText(SettingsActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
                            deleteDialog.dismiss();
                        }
                        if (viewId == R.id.hdiyes){
                            prefs.preferences.edit().remove("favourate").apply();
                            Toast.makeText(SettingsActivity.this, "Favourite deleted", Toast.LENGTH_SHORT).show();
                            deleteDialog.dismiss();
                        }
                    }
                });
                deleteDialog.show();
                break;

            case R.id.settings_change_textcolor:
                showColorPicker("textcolor");
                break;


            case R.id.settings_reset:
                // Three separate edits, each applied on its own. The seek bar on screen keeps its
                // position even though "font_size" is gone.
                prefs.preferences.edit().remove("textbackground").apply();
                prefs.preferences.edit().remove("font_color").apply();
                prefs.preferences.edit().remove("font_size").apply();
                Toast.makeText(this, "All preference reset successfull", Toast.LENGTH_SHORT).show();
                break;

            case R.id.settings_shareapp:
                // Text naming the app's store listing, passed to Utils.shareIntent.
                String  mess  = "Hey check out my app at: https://play.google.com/store/apps/details?id=english.to.bangla.dictionary.extended";
                Utils.shareIntent(this,mess);
                break;

            case R.id.settings_rateapp:
                Utils.rateApp(this,"english.to.bangla.dictionary.extended");
                break;

            case R.id.settings_contactus:
                Utils.contactUs(SettingsActivity.this);
                break;



        }
    }



    /**
     * Shows the color picker popup; OK stores the picked color under "font_color".
     */
    public void showColorPicker(String colorKey){

        //define colorpicker listener: the picked colour is what Utils.setTextColor reads
        ColorPickerPopup.ColorPickerObserver listener = new ColorPickerPopup.ColorPickerObserver() {
            @Override
            public void onColorPicked(int color) {
                // Stores the picked colour as an int under "font_color", the same key that reset
                // removes.
                prefs.putInt("font_color", color);
            }
        };

        //define and show the colorpicker, centred on this screen
        new ColorPickerPopup.Builder(this)
                .initialColor(Color.RED)
                .enableBrightness(true)
                .enableAlpha(true)
                .okTitle("Choose")
                .cancelTitle("Cancel")
                .showIndicator(true)
                .showValue(true)
                .build()
                .show(toolbar, listener);



    }

}
