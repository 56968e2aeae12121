/*
 * Gson-mapped settings for a reward video placement, filled from the keys delay, showrewardad and
 * times, with plain accessors.
 */
package com.tortator.to.bengali.dictionary.model;

import com.google.gson.annotations.SerializedName;

public class AdmobRewardVideoAd {

    @SerializedName("delay")
    public Long mDelay;
    @SerializedName("showrewardad")
    public String mShowrewardad;
    /**
     * Null when the key is missing from the JSON, since the type is a boxed Long.
     */
    @SerializedName("times")
    public Long mTimes;

    public Long getDelay() {
        return mDelay;
    }

    public void setDelay(Long delay) {
        this.mDelay = delay;
    }

    public String getShowrewardad() {
        return mShowrewardad;
    }

    public void setShowrewardad(String showrewardad) {
        this.mShowrewardad = showrewardad;
    }

    public Long getTimes() {
        return mTimes;
    }

    public void setTimes(Long times) {
        this.mTimes = times;
    }

}
