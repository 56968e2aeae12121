/*
 * Plays a two-step intro and then routes to the next screen. The logo slides down first. When that
 * ends, the app name is made visible and slides down with its own copy of the same animation. When
 * that second slide ends, the stored prefs pick the next activity: MainActivity only when the
 * "active ?" flag is true and "version" equals 46, otherwise SplashActivity.
 */
package com.tortator.to.bengali.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.prefs.PrefsStore;

import androidx.appcompat.app.AppCompatActivity;

import english.to.bangla.dictionary.extended.R;

public class PresplashActivity extends AppCompatActivity {

    public AppCompatImageView logoView;
    public TextView   appNameView;
    public PrefsStore prefs;
    public boolean active;
    public int version;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presplash);
        logoView = findViewById(R.id.logo);
        appNameView = findViewById(R.id.appname);
        prefs = new PrefsStore(this);
        // Both values are read once here and captured by the second listener. With nothing stored
        // they default to false and 0, which sends the user to SplashActivity.
        active = prefs.preferences.getBoolean("active ?", false);
        version = prefs.preferences.getInt("version", 0);
        final Animation myanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // A second instance is loaded from the same resource so the app name plays its own
        // animation after the logo's has ended, rather than sharing one Animation object between
        // two views.
        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);
        logoView.startAnimation(myanim);
        myanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The name is made visible only at this point, so it appears as the logo finishes.
                appNameView.setVisibility(View.VISIBLE);
                appNameView.startAnimation(animation2);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (active && version == 46 ){
                    Intent mainIntent = new Intent(PresplashActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                }
                else {
                    Intent splashIntent = new Intent(PresplashActivity.this, SplashActivity.class);
                    startActivity(splashIntent);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



    }


}
