/*
 * Opens a private preferences file under a fixed name, so every instance reads and writes the same
 * cached tokens.
 */
package app.request;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file that caches tokens.
 */
public class TokenCache {
    public final SharedPreferences cache;

    public TokenCache(Context context) {
        this.cache = context.getSharedPreferences("com.facebook.TokenCachingStrategy.DEFAULT_KEY", Context.MODE_PRIVATE);
    }
}
