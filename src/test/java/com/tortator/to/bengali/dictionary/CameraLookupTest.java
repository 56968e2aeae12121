/*
 * Drives the Sampler camera screen under Robolectric. The first test registers a back-facing
 * camera, builds the activity and pushes recognized text into its recognizer. It then checks that
 * every word becomes a clickable span, and that tapping one either toasts a miss or opens a
 * meaning dialog that leads to WordDetailsActivity. The second test walks the camera permission
 * request and checks that the preview runs once permission is granted. It then dispatches
 * synthetic finger taps and reads back the focus area the camera was given, including clamping at
 * the preview's corner. The openCamera, link and touch helpers are shared by both tests.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraLookupTest {

    /**
     * Order matters: the dictionary is installed and camera 0 is registered as back-facing before
     * the activity is built, because setup() runs the activity's creation, which is where Sampler
     * looks for a camera. The two frames let work posted during setup run before the caller
     * inspects the screen.
     */
    static Sampler openCamera() throws Exception {
        AppDriver.installDictionary();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Sampler sampler = Robolectric.buildActivity(Sampler.class).setup().get();
        AppDriver.frames(sampler, 2);
        return sampler;
    }

    /**
     * Scans every ClickableSpan across the whole text and returns the first one whose covered text
     * equals word exactly. If none matches, it throws AssertionError, so a missing link fails the
     * test with the word named instead of returning null.
     */
    static ClickableSpan link(TextView text, String word) {
        Spanned shown = (Spanned) text.getText();
        for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            if (shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString().equals(word)) {
                return span;
            }
        }
        throw new AssertionError("no link for " + word);
    }

    @Test
    public void recognizedWordsBecomeLinksThatLookTheWordUp() throws Exception {
        Sampler sampler = openCamera();
        SparseArray<TextBlock> blocks = new SparseArray<>();
        blocks.put(0, new TextBlock("I run", "qwzx"));
        // what the camera's frames would hand to the recognizer that Sampler set up
        TextRecognizer recognizer = ReflectionHelpers.getField(sampler.cameraSource, "detector");
        // Detections are fed straight into the recognizer that was pulled by reflection from
        // cameraSource's "detector" field. The frames that follow let the result reach textView.
        recognizer.receiveDetections(blocks);
        AppDriver.frames(sampler, 2);
        assertEquals("I run\nqwzx\n", sampler.textView.getText().toString());
        List<String> links = new ArrayList<>();
        Spanned shown = (Spanned) sampler.textView.getText();
        for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            links.add(shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString());
        }
        // Every word becomes a link, in text order, including "qwzx", which is not a headword; the
        // lookup happens only on tap.
        assertEquals(List.of("I", "run", "qwzx"), links);

        // "qwzx" has no entry, so the tap is expected to end in a toast rather than a dialog.
        link(sampler.textView, "qwzx").onClick(sampler.textView);
        assertEquals("No such word found", ShadowToast.getTextOfLatestToast());

        link(sampler.textView, "run").onClick(sampler.textView);
        TextView word = ShadowDialog.getLatestDialog().findViewById(R.id.word);
        TextView meaning = ShadowDialog.getLatestDialog().findViewById(R.id.more_mean);
        assertEquals("run", word.getText().toString());
        assertTrue(meaning.getText().toString().contains("দৌড়"));
        // Confirming the dialog is expected to start WordDetailsActivity with id 23 and the word
        // as tapped, in lower case, not the stored upper-case headword.
        ShadowDialog.getLatestDialog().findViewById(R.id.okbt).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(23, details.getIntExtra("wordid", 0));
        assertEquals("run", details.getStringExtra("word"));
    }

    /** A finger's touch at x, y of the window, its contact fingerSize across. */
    static void touch(Sampler sampler, float x, float y, float fingerSize) {
        // Down and up share one timestamp, so the pair reads as an instant tap rather than a
        // press.
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = x;
        at.y = y;
        // Both touch axes carry fingerSize. The corner case below passes 40 and expects the focus
        // area to grow past a single point.
        at.touchMajor = fingerSize;
        at.touchMinor = fingerSize;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // One pointer, no meta or button state, precision 1 and source SOURCE_TOUCHSCREEN.
            // Dispatching through the activity lets the view hierarchy route the event to the
            // preview.
            sampler.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[] {finger},
                    new MotionEvent.PointerCoords[] {at}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
    }

    @Test
    public void theCameraStartsOncePermittedAndATouchOnThePreviewAsksItToFocusThere() throws Exception {
        Sampler sampler = openCamera();
        // Takes the first callback the preview registered on its holder and calls surfaceCreated
        // by hand, which is what sets off the permission request.
        SurfaceHolder.Callback registered = shadowOf(sampler.cameraView).getFakeSurfaceHolder().getCallbacks().iterator().next();
        registered.surfaceCreated(sampler.cameraView.getHolder());
        // Before any permission is granted, the camera is not started and a request with code 101
        // is made instead.
        assertEquals(101, shadowOf(sampler).getLastRequestedPermission().requestCode);

        // The grant must be recorded in the application first; the result is then delivered with
        // the same code 101, after which the preview is expected to be running.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sampler.onRequestPermissionsResult(101, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Camera camera = ReflectionHelpers.getField(sampler.cameraSource, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        Camera.Parameters parameters = camera.getParameters();
        // Allowing one focus area lets the tap's area be set on the camera and read back below.
        shadowOf(parameters).setMaxNumFocusAreas(1);
        camera.setParameters(parameters);
        // where the preview stands on the screen, below the toolbar
        int[] preview = new int[2];
        sampler.cameraView.getLocationInWindow(preview);
        // Camera focus coordinates run from -1000 to 1000 on each axis. A zero-size tap at the
        // preview's centre should therefore map near (0,0); a tolerance of 5 allows for rounding.
        touch(sampler, preview[0] + sampler.cameraView.getWidth() / 2f, preview[1] + sampler.cameraView.getHeight() / 2f, 0);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, camera.getParameters().getFocusMode());
        Rect centre = camera.getParameters().getFocusAreas().get(0).rect;
        assertTrue(centre.toString(), Math.abs(centre.centerX()) <= 5 && Math.abs(centre.centerY()) <= 5);

        // A tap one pixel above the preview's bottom edge maps close to +1000 vertically. The area
        // must stay inside the range, so top is above 990 and bottom is at most 1000.
        touch(sampler, preview[0] + sampler.cameraView.getWidth() / 2f, preview[1] + sampler.cameraView.getHeight() - 1, 0);
        Rect low = camera.getParameters().getFocusAreas().get(0).rect;
        assertTrue(low.toString(), low.top > 990 && low.bottom <= 1000);

        // a finger at the preview's corner reaches past it: the area keeps to the camera's range
        touch(sampler, preview[0], preview[1], 40);
        Rect corner = camera.getParameters().getFocusAreas().get(0).rect;
        // With a 40-wide finger at the top-left corner, the area is clamped to -1000 on the left
        // and top. Right stays above -1000, so the area keeps a width instead of collapsing.
        assertTrue(corner.toString(), corner.left == -1000 && corner.top == -1000 && corner.right > -1000);
    }
}
