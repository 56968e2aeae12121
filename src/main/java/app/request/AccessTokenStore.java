/*
 * Keeps an access token in a private preferences file and hands out one shared TokenCache.
 * getCachedToken builds that cache on first use with double-checked locking on the volatile field,
 * so concurrent first callers get a single instance. saveToken writes the token as JSON text under
 * a fixed key.
 */
package app.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.Validate;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenStore
{

    public final SharedPreferences prefs;
    public final TokenCacheFactory tokenCacheFactory;
    /**
     * Volatile, so a thread that skips the lock sees the finished reference and not a half-built
     * one.
     */
    public volatile TokenCache cachedToken;

    public AccessTokenStore()
    {
        this.prefs = Settings.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        this.tokenCacheFactory = new TokenCacheFactory();
    }

    public final boolean isDebugEnabled()
    {
        return Settings.debugEnabled;
    }

    public final TokenCache getCachedToken()
    {
        if (this.cachedToken == null)
        {
            synchronized (this)
            {
                if (this.cachedToken == null)
                {
                    this.cachedToken = this.tokenCacheFactory.create();
                }
            }
        }
        return this.cachedToken;
    }

    public static class TokenCacheFactory
    {

        public TokenCache create()
        {
            return new TokenCache(Settings.getApplicationContext());
        }
    }

    public void saveToken(AccessToken accessToken)
    {
        Validate.notNull(accessToken, "accessToken");

        try
        {
            JSONObject jsonObject = accessToken.toJson();
            // If toJson throws JSONException, nothing is written and the error is dropped. apply
            // writes in the background.
            this.prefs.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", jsonObject.toString()).apply();
        } catch (JSONException e)
        {
            /* ignore */
        }
    }

}
