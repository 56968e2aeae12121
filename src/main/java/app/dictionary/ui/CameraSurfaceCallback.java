/*
 * Ties the preview surface's lifecycle to the camera source held by the given Sampler. When the
 * surface appears, the camera starts on the sampler's cameraView holder; when the surface goes
 * away, the camera stops. Starting needs the CAMERA runtime permission. Without it, a request is
 * made instead, and nothing here starts the camera after the user answers.
 */
package app.dictionary.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tortator.to.bengali.dictionary.Sampler;

import java.io.IOException;

public class CameraSurfaceCallback implements SurfaceHolder.Callback {

    public final Sampler sampler;

    public CameraSurfaceCallback(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            if (ContextCompat.checkSelfPermission(sampler.getApplicationContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(sampler,
                        new String[]{Manifest.permission.CAMERA},
                        101);
            }else{
                // The preview goes to the holder of sampler.cameraView, not to the holder
                // argument.
                sampler.cameraSource.start(sampler.cameraView.getHolder());
            }
        } catch (IOException e) {
            // An IOException from start is only printed, and the surface stays without a camera
            // feed.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        sampler.cameraSource.stop();
    }
}
