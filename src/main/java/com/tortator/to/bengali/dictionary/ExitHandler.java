/*
 * Shuts down the shared TTS engine if there is one and clears the field, so a second call does
 * nothing.
 */
package com.tortator.to.bengali.dictionary;

import com.tortator.to.bengali.dictionary.utils.Utils;

/**
 * Runs when the home screen closes the task: releases the text-to-speech engine that Utils.TTs
 * keeps.
 */
public class ExitHandler {

    public static void onExit() {
        if (Utils.tts != null) {
            Utils.tts.shutdown();
            Utils.tts = null;
        }
    }
}
