/*
 * Holds ten boxed Long counters, five prefixed admob and five prefixed fb, with one per screen
 * name in each set. The fb five carry the same names and accessors as FbShowedAdsCount, so values
 * can be copied between the two through matching getters and setters. Every accessor only reads or
 * writes its public field; nothing here increments, resets or bounds a count.
 */
package com.tortator.to.bengali.dictionary.model;

public class ShowedAdsCount {

    /**
     * All counters begin null; treat null as not yet set and check before unboxing, since unboxing
     * null throws NullPointerException.
     */
    public Long admobshowedRewardActivity;

    public Long admobshowedWordDetailsActivity;

    public Long admobshowedMainActivity;

    public Long admobshowedFavouriteActivity;

    /**
     * The Activty spelling is shared by both the admob and fb settings fields and their accessors,
     * so callers must use it as written.
     */
    public Long admobshowedSettingsActivty;

    public Long fbshowedRewardActivity;

    public Long fbshowedWordDetailsActivity;

    public Long fbshowedMainActivity;

    public Long fbshowedFavouriteActivity;

    public Long fbshowedSettingsActivty;

    /**
     * Getters return the stored Long object itself, null included.
     */
    public Long getAdmobshowedFavouriteActivity() {
        return admobshowedFavouriteActivity;
    }

    public Long getAdmobshowedMainActivity() {
        return admobshowedMainActivity;
    }

    public Long getAdmobshowedRewardActivity() {
        return admobshowedRewardActivity;
    }

    public Long getAdmobshowedSettingsActivty() {
        return admobshowedSettingsActivty;
    }

    public Long getAdmobshowedWordDetailsActivity() {
        return admobshowedWordDetailsActivity;
    }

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

    /**
     * Setters accept null, which clears a counter back to its unset state.
     */
    public void setAdmobshowedFavouriteActivity(Long admobshowedFavouriteActivity) {
        this.admobshowedFavouriteActivity = admobshowedFavouriteActivity;
    }

    public void setAdmobshowedMainActivity(Long admobshowedMainActivity) {
        this.admobshowedMainActivity = admobshowedMainActivity;
    }

    public void setAdmobshowedRewardActivity(Long admobshowedRewardActivity) {
        this.admobshowedRewardActivity = admobshowedRewardActivity;
    }

    public void setAdmobshowedSettingsActivty(Long admobshowedSettingsActivty) {
        this.admobshowedSettingsActivty = admobshowedSettingsActivty;
    }

    public void setAdmobshowedWordDetailsActivity(Long admobshowedWordDetailsActivity) {
        this.admobshowedWordDetailsActivity = admobshowedWordDetailsActivity;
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
