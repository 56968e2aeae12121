/*
 * Holds the reward-video settings Gson reads from JSON, mapping the keys delay, showrewardad and
 * times onto fields through @SerializedName.
 */
package com.tortator.to.bengali.dictionary.model;

import com.google.gson.annotations.SerializedName;

public class FacebookRewardVideoAd {

    @SerializedName("delay")
    public Long mDelay;

    @SerializedName("showrewardad")
    public String mShowrewardad;

    @SerializedName("times")
    public Long mTimes;

    public Long getDelay() {
        return mDelay;
    }

    public String getShowrewardad() {
        return mShowrewardad;
    }

    public Long getTimes() {
        return mTimes;
    }

    public void setDelay(Long delay) {
        mDelay = delay;
    }

    public void setShowrewardad(String showrewardad) {
        mShowrewardad = showrewardad;
    }

    public void setTimes(Long times) {
        mTimes = times;
    }

}
