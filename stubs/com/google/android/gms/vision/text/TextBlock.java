// Stand-in for the Mobile Vision API (a camera and Google Play services' text model, not rebuilt):
// it recognizes nothing by itself; detections reach the processor as a test or a run hands them in.
package com.google.android.gms.vision.text;

/** A recognized block of text: its lines. */
public class TextBlock {
    private final String[] lines;

    public TextBlock(String... lines) {
        this.lines = lines;
    }

    /** The block's lines joined with newlines. */
    public String getValue() {
        return String.join("\n", lines);
    }
}
