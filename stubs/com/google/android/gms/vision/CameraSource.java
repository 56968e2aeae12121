// Stand-in for the Mobile Vision API (a camera and Google Play services' text model, not rebuilt):
// it recognizes nothing by itself; detections reach the processor as a test or a run hands them in.
// The camera itself is android.hardware.Camera, opened on start.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;

    public static class Builder {
        private final CameraSource source = new CameraSource();

        public Builder(Context context, Detector<?> detector) {
            source.detector = detector;
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.previewWidth = width;
            source.previewHeight = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            source.autoFocusEnabled = autoFocusEnabled;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.fps = fps;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    private Detector<?> detector;
    private int facing;
    private int previewWidth;
    private int previewHeight;
    private boolean autoFocusEnabled;
    private float fps;
    private Camera camera;

    /**
     * Opens a camera and starts its preview but never passes frames to the detector, unlike the
     * library, whose CameraSource feeds every preview frame to it.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPreviewFrameRate((int) fps);
            if (autoFocusEnabled) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        }
        return this;
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
