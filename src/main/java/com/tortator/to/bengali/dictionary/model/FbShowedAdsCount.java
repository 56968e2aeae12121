/*
 * Holds five per-screen counters as boxed Longs, each with a getter and setter that only read or
 * assign the matching public field.
 */
package com.tortator.to.bengali.dictionary.model;

/**
 * Counters start as null, not zero; incrementing one needs a null check first, since unboxing null
 * throws NullPointerException.
 */
public class FbShowedAdsCount {

    public Long fbshowedRewardActivity;

    public Long fbshowedWordDetailsActivity;

    public Long fbshowedMainActivity;

    public Long fbshowedFavouriteActivity;

    /**
     * Spelled Activty in the field, getter and setter alike.
     */
    public Long fbshowedSettingsActivty;

    public Long getFbshowedFavouriteActivity() {
        return fbshowedFavouriteActivity;
    }

    public Long getFbshowedMainActivity() {
        return fbshowedMainActivity;
    }

    public Long getFbshowedRewardActivity() {
        return fbshowedRewardActivity;
    }

    public Long getFbshowedSettingsActivty() {
        return fbshowedSettingsActivty;
    }

    public Long getFbshowedWordDetailsActivity() {
        return fbshowedWordDetailsActivity;
    }

    public void setFbshowedFavouriteActivity(Long fbshowedFavouriteActivity) {
        this.fbshowedFavouriteActivity = fbshowedFavouriteActivity;
    }

    public void setFbshowedMainActivity(Long fbshowedMainActivity) {
        this.fbshowedMainActivity = fbshowedMainActivity;
    }

    public void setFbshowedRewardActivity(Long fbshowedRewardActivity) {
        this.fbshowedRewardActivity = fbshowedRewardActivity;
    }

    public void setFbshowedSettingsActivty(Long fbshowedSettingsActivty) {
        this.fbshowedSettingsActivty = fbshowedSettingsActivty;
    }

    public void setFbshowedWordDetailsActivity(Long fbshowedWordDetailsActivity) {
        this.fbshowedWordDetailsActivity = fbshowedWordDetailsActivity;
    }
}
