package app.dictionary.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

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
            if (b.i.f.a_2.a(sampler.getApplicationContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                b.i.e.a_2.a(sampler,
                        new String[]{Manifest.permission.CAMERA},
                        101);
            }else{
                sampler.cameraSource.a(sampler.cameraView.getHolder());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        sampler.cameraSource.a();
    }
}
