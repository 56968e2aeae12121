/*
 * Shows the back camera's preview, feeds its frames to a text recognizer and lets the user tap the
 * preview to focus on a spot. The camera is started only when the permission result with request
 * code 101 comes back granted. startTextDetection turns each word in the text view into a blue
 * link. lookupWord shows a word's dictionary entry in a dialog, or a toast when there is none.
 */
package com.tortator.to.bengali.dictionary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.dictionary.ui.CameraSurfaceCallback;
import app.dictionary.ui.LinkifyHelper;
import app.dictionary.ui.ResultsCallback;
import app.dictionary.ui.WordClickHandler;
import app.dictionary.ui.WordLookup;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.text.TextRecognizer;

import com.tortator.to.bengali.dictionary.dialogs.CamTextDialogue;

import english.to.bangla.dictionary.extended.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class Sampler extends AppCompatActivity implements Camera.AutoFocusCallback {



    public SurfaceView cameraView;
    public TextView textView;
    public CameraSource cameraSource;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camtext);
        cameraView = findViewById(R.id.surfaceView);
        textView = findViewById(R.id.text_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Context context = getApplicationContext();


            TextRecognizer textRecognizer = new TextRecognizer.Builder(context).build();


        // When the recognizer is not operational, no camera source, surface callback or processor
        // is set up, so cameraSource stays null.
        if (!textRecognizer.isOperational()) {
            Log.w("MainActivity", "Detector dependencies not loaded yet");
        } else {

            cameraSource = new CameraSource.Builder(getApplicationContext(), textRecognizer)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setRequestedPreviewSize(640, 480)
                    .setAutoFocusEnabled(false)
                    .setRequestedFps(30.0F)
                    .build();


            // Both helpers receive this activity: the surface callback for the preview's holder,
            // and the processor for the recognizer's detections.
            cameraView.getHolder().addCallback(new CameraSurfaceCallback(this));
            textRecognizer.setProcessor(new ResultsCallback(this));
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touch comes in the window's coordinates: taking off where the preview starts
            // gives the touched point of the preview.
            int[] preview = new int[2];
            cameraView.getLocationInWindow(preview);
            float x = event.getX() - preview[0];
            float y = event.getY() - preview[1];

            float touchMajor = event.getTouchMajor();
            float touchMinor = event.getTouchMinor();

            // The rectangle is the finger's contact size centred on the touch point; e.g. x=540
            // with touchMajor=40 gives left 520 and right 560.
            Rect touchRect = new Rect(
                    (int)(x - touchMajor / 2),
                    (int)(y - touchMinor / 2),
                    (int)(x + touchMajor / 2),
                    (int)(y + touchMinor / 2));

            // The camera object is private, so it is reached by reflection
            for (Field f : CameraSource.class.getDeclaredFields()) {
                // Only the first field of type Camera is used; the break after the try leaves the
                // loop whether or not a camera was found.
                if (f.getType() == Camera.class) {
                    f.setAccessible(true);
                    try {
                        Camera camera = (Camera) f.get(cameraSource);
                        // The field holds null when no camera is open, and then the touch does
                        // nothing.
                        if (camera != null) {
                            Camera.Parameters params = camera.getParameters();

                            if (params.getMaxNumFocusAreas() == 0) {
                                // Focus area not supported.
                                break;
                            }

                            // Map the touch area to the camera's -1000..1000 coordinate space
                            Rect rect = new Rect();
                            // Integer math: with a preview 1080 wide, left 520 maps to
                            // 520*2000/1080 - 1000 = 962 - 1000 = -38, and right 560 maps to 1037
                            // - 1000 = 37.
                            rect.set(touchRect.left * 2000 / cameraView.getWidth() - 1000,
                                    touchRect.top * 2000 / cameraView.getHeight() - 1000,
                                    touchRect.right * 2000 / cameraView.getWidth() - 1000,
                                    touchRect.bottom * 2000 / cameraView.getHeight() - 1000);
                            // A touch near the edge reaches past the preview: the area keeps to
                            // the camera's -1000..1000.
                            rect.intersect(-1000, -1000, 1000, 1000);

                            ArrayList<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                            // Camera.Area weight must be 1..1000.
                            focusAreas.add(new Camera.Area(rect, 1000));
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            params.setFocusAreas(focusAreas);
                            camera.setParameters(params);
                            // Passes this activity as the callback, whose onAutoFocus ignores the
                            // result.
                            camera.autoFocus(this);
                        }
                    } catch (final IllegalAccessException | RuntimeException e) {
                    }
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    // Camera.AutoFocusCallback abstract method.
    @Override
    public void onAutoFocus(boolean success, Camera camera) {}

   public final void startTextDetection() {
        LinkifyHelper linkifyHelper = new LinkifyHelper();
        // \w+ matches each run of letters, digits and underscores, so every word in textView gets
        // its own blue link.
        linkifyHelper.addLinkWithColor(Pattern.compile("(\\w+)"), Color.BLUE, new WordClickHandler(this));
        linkifyHelper.linkify(textView);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode != 101) {
            Log.d("MainActivity", "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A denied or empty result falls through and leaves the camera stopped.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // The permission is checked again right before start(), which needs the camera
                // permission granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                cameraSource.start(cameraView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

    }





    public void lookupWord(String word) {
        // The raw entry carries its parts between markers: e.g. "#a#{3}$b$" gives isDlt "a",
        // wordId 3 and morphology "b".
        String meanRaw = WordLookup.getWordMean(word, this, false);

        if (meanRaw.isEmpty()) {
            Toast.makeText(this, "No such word found", Toast.LENGTH_SHORT).show();
        } else {
            String isDlt = StringUtils.substringBetween(meanRaw,"#","#");

            String   wordType = StringUtils.substringBetween(meanRaw,"{","}");

            // substringBetween returns null when the braces are absent, and parseInt then throws
            // NumberFormatException, as it also does for non-numeric text.
            int wordId = Integer.parseInt(wordType);

            String morphology= StringUtils.substringBetween(meanRaw,"$","$");

            CamTextDialogue dialogue = new CamTextDialogue(this,word,isDlt,wordId,morphology);
            dialogue.show();


        }
    }
}
