/*
 * Carries one screen's ad settings as Gson reads them, with the keys delay, showbannerad,
 * showinterstitialad and times bound to fields by @SerializedName, so the field names themselves
 * never appear in the JSON.
 */
package com.tortator.to.bengali.dictionary.model;

import com.google.gson.annotations.SerializedName;

public class FacebookWordDetailsActivityAd {

    /**
     * Boxed, so a missing delay key leaves null rather than zero; check for null before unboxing.
     */
    @SerializedName("delay")
    public Long mDelay;

    @SerializedName("showbannerad")
    public String mShowbannerad;

    /**
     * Any string value is stored as sent.
     */
    @SerializedName("showinterstitialad")
    public String mShowinterstitialad;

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
