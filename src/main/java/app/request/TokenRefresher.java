/*
 * Keeps one mutable token field that refresh overwrites without any check.
 */
package app.request;

/**
 * Holds the current token; a refresh replaces it, and a refresh with null clears it.
 */
public class TokenRefresher {
    public AccessToken currentToken;

    public void refresh(AccessToken token) {
        this.currentToken = token;
    }
}
