/*
 * Holds banner and interstitial settings that Gson reads from the JSON keys delay, showbannerad,
 * showinterstitialad and times; the getters and setters only pass the public fields through.
 */
package com.tortator.to.bengali.dictionary.model;

import com.google.gson.annotations.SerializedName;

public class FacebookSettigsActivityAd {

    @SerializedName("delay")
    public Long mDelay;

    /**
     * Kept as String, not boolean, so whatever text the JSON carries is stored unchanged for
     * callers to compare.
     */
    @SerializedName("showbannerad")
    public String mShowbannerad;

    @SerializedName("showinterstitialad")
    public String mShowinterstitialad;

    /**
     * Null if the key is missing.
     */
    @SerializedName("times")
    public Long mTimes;

    public Long getDelay() {
        return mDelay;
    }

    public String getShowbannerad() {
        return mShowbannerad;
    }

    public String getShowinterstitialad() {
        return mShowinterstitialad;
    }

    public Long getTimes() {
        return mTimes;
    }

    public void setDelay(Long delay) {
        mDelay = delay;
    }

    public void setShowbannerad(String showbannerad) {
        mShowbannerad = showbannerad;
    }

    public void setShowinterstitialad(String showinterstitialad) {
        mShowinterstitialad = showinterstitialad;
    }

    public void setTimes(Long times) {
        mTimes = times;
    }

}
