// Stand-in for the Mobile Vision API (a camera and Google Play services' text model, not rebuilt):
// it recognizes nothing by itself; detections reach the processor as a test or a run hands them in.
package com.google.android.gms.vision.text;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public class TextRecognizer extends Detector<TextBlock> {

    public static class Builder {
        /**
         * The context is ignored here; the real builder uses it to reach the text model.
         */
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
