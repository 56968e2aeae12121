/*
 * Declares three Retrofit GET endpoints whose relative paths resolve against the base URL given to
 * the Retrofit builder; each returns a Call that the caller executes or enqueues.
 */
package com.tortator.to.bengali.dictionary.network;

import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.model.CustomAdModel;
import com.tortator.to.bengali.dictionary.model.UpdateModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface RetrofitApi {
    /**
     * The headers below apply only to this request.
     */
    @GET("adscontrol/e2bextended/AdsControle2bdict.json")
    @Headers({
            "Content-type: application/json",
            "charset: UTF-8"
    })
    Call<AdsControllAll> getAdsControl();

    @GET("adscontrol/e2bextended/versioning.json")
    Call<UpdateModel> getVersion();

    @GET("adscontrol/e2bextended/housead.json")
    Call<CustomAdModel> getHouseAd();

}
