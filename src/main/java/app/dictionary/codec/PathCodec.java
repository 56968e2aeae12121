/*
 * Converts a path to and from Base64 of its UTF-8 bytes, so decode(encode(p)) gives back p.
 */
package app.dictionary.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The reversible encoding of the dictionary path stored under "path": SplashActivity encodes it,
 * and every screen that opens the database decodes it.
 */
public class PathCodec {

    public static String encode(String path) {
        // NO_WRAP keeps the result on one line with no trailing newline, and decode must use the
        // same flag.
        return Base64.encodeToString(path.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException for text that is not Base64.
     */
    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
