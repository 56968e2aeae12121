/*
 * Holds a token, its user id and its expiry, and toJson writes them out under the keys token,
 * user_id and expires_at.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An access token with its user and expiry time (milliseconds since the epoch).
 */
public class AccessToken {
    public final String token;
    public final String userId;
    public final long expires;

    public AccessToken(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    /**
     * The JSON keys differ from the field names, so readers must use user_id and expires_at, and
     * expires_at is written as a long.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("user_id", userId);
        json.put("expires_at", expires);
        return json;
    }
}
