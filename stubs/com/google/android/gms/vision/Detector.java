// Stand-in for the Mobile Vision API (a camera and Google Play services' text model, not rebuilt):
// it recognizes nothing by itself; detections reach the processor as a test or a run hands them in.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    private Processor<T> processor;

    /**
     * Always true in this stub, while the real detector reports false until its text model has
     * been downloaded to the device, so a run never sees the not-ready case.
     */
    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Hands detected items to the processor, as the camera's frames would. */
    public void receiveDetections(SparseArray<T> items) {
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
        }
    }
}
