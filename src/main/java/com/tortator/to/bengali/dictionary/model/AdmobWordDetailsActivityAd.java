/*
 * Gson maps the keys delay, showbannerad, showinterstitialad and times onto this placement's four
 * fields; the accessors neither check nor convert the values.
 */
package com.tortator.to.bengali.dictionary.model;

import com.google.gson.annotations.SerializedName;

public class AdmobWordDetailsActivityAd {
    /**
     * Like times below, delay is a boxed Long and can be null.
     */
    @SerializedName("delay")
    public Long mDelay;
    @SerializedName("showbannerad")
    public String mShowbannerad;
    @SerializedName("showinterstitialad")
    public String mShowinterstitialad;
    /**
     * A missing or JSON-null times stays a null Long here rather than zero.
     */
    @SerializedName("times")
    public Long mTimes;

    public Long getDelay() {
        return this.mDelay;
    }

    public void setDelay(Long delay) {
        this.mDelay = delay;
    }

    public String getShowbannerad() {
        return this.mShowbannerad;
    }

    public void setShowbannerad(String showbannerad) {
        this.mShowbannerad = showbannerad;
    }

    public String getShowinterstitialad() {
        return this.mShowinterstitialad;
    }

    public void setShowinterstitialad(String showinterstitialad) {
        this.mShowinterstitialad = showinterstitialad;
    }

    public Long getTimes() {
        return this.mTimes;
    }

    public void setTimes(Long times) {
        this.mTimes = times;
    }
}
