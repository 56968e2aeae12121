package com.tortator.to.bengali.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import android.content.BroadcastReceiver;

public class BackgroundMessegeing extends BroadcastReceiver {
    public static final String TAG =  BackgroundMessegeing.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startIntent =  new Intent(context, MainActivity.class);
        // A receiver's context is no activity, so the screen opens in a task of its own.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        //here we are getting message from Intent
        Bundle bundle = intent.getExtras();
        // Without extras nothing is logged and no activity starts.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                Log.d(TAG, "Extras received at onCreate:  Key: " + key + " Value: " + value);
            }
            // The gcm.notification pair is checked first. The plain title and message keys are
            // used only when that title is null or lacks "..".
            String title = bundle.getString("gcm.notification.title");
            String body = bundle.getString("gcm.notification.body");

            String plainTitle = bundle.getString("title");
            String plainMessage = bundle.getString("message");



            Log.d(TAG, "Extras received at onCreate:  title: " + title + " body: " + body);

            // Only a title containing ".." (double dots) launches MainActivity;
            // the dots are stripped from the title passed on.

            if (title != null && title.contains("..")) {



                // Every ".." is removed. For example, "Tip..of..day" becomes "Tipofday" and "..."
                // becomes ".".
                String newtitle =  title.replace("..", "");

                startIntent.putExtra("title", newtitle);
                startIntent.putExtra("body", body);

            } else if(plainTitle != null && plainTitle.contains("..")){



                String newtitle =  plainTitle.replace("..", "");

                startIntent.putExtra("title", newtitle);
                startIntent.putExtra("body", plainMessage);

            }
            else {

                return;
            }
            context.startActivity(startIntent);

        }


    }
}
