/*
 * Runs the app under Robolectric, either as a test or through main. main runs this class with
 * JUnitCore, prints each failure's trace, and exits with 0 on success or 1 otherwise. The test
 * serves the API from the files under stubs/api, launches the app until MainActivity is reached,
 * then prints the texts on screen and saves a PNG of it. Native graphics mode is set so the
 * picture is actually drawn.
 */
package com.tortator.to.bengali.dictionary;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import api.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: with the API stand-in on loopback, runs the app under Robolectric from its
 * launcher screen to the home screen, prints the texts that screen shows and writes its picture to
 * the path in -Dpicture (target/home.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, so it is shut down even when the launch fails.
        ApiServer api = new ApiServer(new File("stubs/api")).use();
        try {
            show(AppDriver.launchUntil(MainActivity.class));
        } finally {
            api.stop();
        }
    }

    static void show(MainActivity home) throws Exception {
        System.out.println("Screen: " + home.getClass().getSimpleName());
        for (String text : AppDriver.shownTexts(home.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        String path = System.getProperty("picture", "target/home.png");
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            AppDriver.picture(home).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + path);
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
