/*
 * Decides at launch whether setup is already done, and does it if not. onCreate reads the "active
 * ?" flag and the "version" value from preferences. When the flag is set and the version is 1, it
 * goes straight to MainActivity. Otherwise it shows the settings layout, prepares a "notification"
 * directory under the app's files directory and starts AssetCopyTask. That task's background step
 * copies the bundled Animation.rar into the directory and unpacks it. Only a successful rename of
 * the extracted file stores the encoded path, the flag and version 1 and opens MainActivity, so
 * the next launch takes the short path.
 */
package com.tortator.to.bengali.dictionary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dictionary.codec.PathCodec;

import app.prefs.PrefsStore;

import com.github.junrar.Junrar;

import com.github.junrar.exception.RarException;

import english.to.bangla.dictionary.extended.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends AppCompatActivity {

    public String extractPath;
    public File filesDir;
    public View settingsLayout;

    /**
     * Read in onCreate together with savedVersion; both must match for setup to be skipped.
     */
    public boolean active = false;
    public PrefsStore prefs;
    public int savedVersion;

    public class AssetCopyTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog = new ProgressDialog(SplashActivity.this);

        public void onPreExecute() {
        }

        /**
         * Runs off the UI thread, so the copy and the unpack both happen here; any failure in
         * either is only logged.
         */
        public Void doInBackground(Void... params) {
            copyAnimationAsset(SplashActivity.this);
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Writes the asset to extractPath, which onCreate sets before the task starts. The unpack runs
     * only if the copy finished without an IOException. Unpack errors are caught on their own, so
     * they are logged without the copy-failure message.
     */
    public static void copyAnimationAsset(SplashActivity activity) {
        AssetManager assets = activity.getAssets();
        try {
            // Both streams are closed on leaving this block, after an error too.
            try (InputStream is = assets.open("Animation.rar");
                 OutputStream os = new FileOutputStream(activity.extractPath + "/" + "Animation.rar")) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = is.read(buffer);
                    // read returns -1 only at the end of the stream. A short read writes just that
                    // many bytes, so a 2,500-byte asset goes out as 1024, 1024 and 452.
                    if (read == -1) {
                        break;
                    }
                    os.write(buffer, 0, read);
                }
                os.flush();
            }
            try {
                activity.unpackAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("tag", "Failed to copy asset file: " + "Animation.rar", e);
        }
    }

    //try to unpack Animation.rar
    public final void unpackAnimation() throws RarException, IOException {
        //unrar
        Junrar.extract(
                new File(extractPath + "/" + "Animation.rar"), new File(extractPath + "/"), "YOUR_ARCHIVE_PASSWORD");
        //rename the extracted file to .nomedia
        File animation = new File(extractPath + File.separator + "Animation.nomedia");
        File newName = new File(extractPath + File.separator + ".nomedia");
        // Preferences are written and MainActivity is started only when the rename succeeds; if it
        // fails, the splash stays up with nothing saved.
        if (animation.renameTo(newName)) {
            animation.delete();
            String newpath = newName.getAbsolutePath();
            try {
                String encodedPath = PathCodec.encode(newpath);
                prefs.putString("path", encodedPath);
                prefs.remove("active ?");
                // The flag is written as a boolean straight through the underlying
                // SharedPreferences, matching the getBoolean read in onCreate.
                prefs.preferences.edit().putBoolean("active ?", true).apply();
                // Version 1 is the value onCreate needs, together with the flag, to skip setup.
                prefs.putInt("version", 1);

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("file renames to", newpath);
        }


    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        this.settingsLayout = findViewById(R.id.settings_layout);

        //region saving and reading preferences
        this.prefs = new PrefsStore(this);

        this.active = prefs.preferences.getBoolean("active ?", false);
        Log.d("database is", this.active + "");

        this.savedVersion = prefs.preferences.getInt("version", 0);
        Log.d("Splash.class", "onCreate: version is " + this.savedVersion);
        //endregion

        if (this.active && this.savedVersion == 1) {
            Log.d("Splash.class", "onCreate: ");
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {

            this.settingsLayout.setVisibility(View.VISIBLE);

            this.filesDir = getFilesDir();
            File filecreate = new File(this.filesDir, "notification");

            // Both branches end with extractPath set and the task started; the else branch first
            // calls delete and mkdir on the existing directory.
            if (!filecreate.exists()) {
                filecreate.mkdir();
                this.extractPath = filecreate.getAbsolutePath();
                Log.d("file directory is", this.extractPath);

                new AssetCopyTask().execute();
            } else {
                filecreate.delete();
                filecreate.mkdir();
                this.extractPath = filecreate.getAbsolutePath();
                Log.d("file directory is", this.extractPath);

                new AssetCopyTask().execute();
            }
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void onStart() {
        super.onStart();
    }
}
