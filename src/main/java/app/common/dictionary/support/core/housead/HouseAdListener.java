/*
 * Declares a single no-argument callback for the house ad's close request.
 */
package app.common.dictionary.support.core.housead;

/**
 * Told when the house ad page asks to close, through HouseAdBridge.
 */
public interface HouseAdListener {
    void onHouseAdClose();
}
