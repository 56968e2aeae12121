/*
 * Root object of the ad configuration, with one nested block per ad network and screen plus a
 * house ad block. Gson fills each field from the JSON key named in its annotation. The getters
 * return the nested objects themselves, so changes made through them reach this root. A key absent
 * from the JSON leaves its field null, and callers such as FbInterstitialAd, which call getTimes
 * on a block directly, then throw.
 */
package com.tortator.to.bengali.dictionary.model;

import com.google.gson.annotations.SerializedName;

public class AdsControllAll {
    /**
     * The annotation strings, not the Java field names, must match the JSON keys exactly, or the
     * field stays null.
     */
    @SerializedName("admobFavourateActivityAd")
    public AdmobFavourateActivityAd mAdmobFavourateActivityAd;
    @SerializedName("admobMainActivityAd")
    public AdmobMainActivityAd mAdmobMainActivityAd;
    /**
     * The reward video block has its own shape, with showrewardad in place of the banner and
     * interstitial flags.
     */
    @SerializedName("admobRewardVideoAd")
    public AdmobRewardVideoAd mAdmobRewardVideoAd;
    @SerializedName("admobSettigsActivityAd")
    public AdmobSettigsActivityAd mAdmobSettigsActivityAd;
    @SerializedName("admobWordDetailsActivityAd")
    public AdmobWordDetailsActivityAd mAdmobWordDetailsActivityAd;
    @SerializedName("facebookMainActivityAd")
    public FacebookMainActivityAd mFacebookMainActivityAd;
    @SerializedName("facebookRewardVideoAd")
    public FacebookRewardVideoAd mFacebookRewardVideoAd;
    @SerializedName("facebookSettigsActivityAd")
    public FacebookSettigsActivityAd mFacebookSettigsActivityAd;
    @SerializedName("facebookWordDetailsActivityAd")
    public FacebookWordDetailsActivityAd mFacebookWordDetailsActivityAd;
    @SerializedName("houseAd")
    public HouseAd mHouseAd;

    public AdmobFavourateActivityAd getAdmobFavourateActivityAd() {
        return this.mAdmobFavourateActivityAd;
    }

    public void setAdmobFavourateActivityAd(AdmobFavourateActivityAd admobFavourateActivityAd) {
        this.mAdmobFavourateActivityAd = admobFavourateActivityAd;
    }

    public AdmobMainActivityAd getAdmobMainActivityAd() {
        return this.mAdmobMainActivityAd;
    }

    public void setAdmobMainActivityAd(AdmobMainActivityAd admobMainActivityAd) {
        this.mAdmobMainActivityAd = admobMainActivityAd;
    }

    public AdmobSettigsActivityAd getAdmobSettigsActivityAd() {
        return this.mAdmobSettigsActivityAd;
    }

    public void setAdmobSettigsActivityAd(AdmobSettigsActivityAd admobSettigsActivityAd) {
        this.mAdmobSettigsActivityAd = admobSettigsActivityAd;
    }

    public AdmobWordDetailsActivityAd getAdmobWordDetailsActivityAd() {
        return this.mAdmobWordDetailsActivityAd;
    }

    public void setAdmobWordDetailsActivityAd(AdmobWordDetailsActivityAd admobWordDetailsActivityAd) {
        this.mAdmobWordDetailsActivityAd = admobWordDetailsActivityAd;
    }

    /**
     * Used by FbInterstitialAd for the main screen's display cap.
     */
    public FacebookMainActivityAd getFacebookMainActivityAd() {
        return this.mFacebookMainActivityAd;
    }

    public void setFacebookMainActivityAd(FacebookMainActivityAd facebookMainActivityAd) {
        this.mFacebookMainActivityAd = facebookMainActivityAd;
    }

    /**
     * FbInterstitialAd reads this block's cap for both the settings screen and the favourites
     * screen.
     */
    public FacebookSettigsActivityAd getFacebookSettigsActivityAd() {
        return this.mFacebookSettigsActivityAd;
    }

    public void setFacebookSettigsActivityAd(FacebookSettigsActivityAd facebookSettigsActivityAd) {
        this.mFacebookSettigsActivityAd = facebookSettigsActivityAd;
    }

    /**
     * Supplies the word details screen's cap in FbInterstitialAd.
     */
    public FacebookWordDetailsActivityAd getFacebookWordDetailsActivityAd() {
        return this.mFacebookWordDetailsActivityAd;
    }

    public void setFacebookWordDetailsActivityAd(FacebookWordDetailsActivityAd facebookWordDetailsActivityAd) {
        this.mFacebookWordDetailsActivityAd = facebookWordDetailsActivityAd;
    }

    public HouseAd getHouseAd() {
        return this.mHouseAd;
    }

    /**
     * Replaces the whole house ad block; the previous object is no longer referenced from this
     * root.
     */
    public void setHouseAd(HouseAd houseAd) {
        this.mHouseAd = houseAd;
    }

    public FacebookRewardVideoAd getFacebookRewardVideoAd() {
        return this.mFacebookRewardVideoAd;
    }

    public void setFacebookRewardVideoAd(FacebookRewardVideoAd facebookRewardVideoAd) {
        this.mFacebookRewardVideoAd = facebookRewardVideoAd;
    }

    public AdmobRewardVideoAd getAdmobRewardVideoAd() {
        return this.mAdmobRewardVideoAd;
    }

    public void setAdmobRewardVideoAd(AdmobRewardVideoAd admobRewardVideoAd) {
        this.mAdmobRewardVideoAd = admobRewardVideoAd;
    }
}
