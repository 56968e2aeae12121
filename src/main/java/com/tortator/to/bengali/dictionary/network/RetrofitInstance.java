package com.tortator.to.bengali.dictionary.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {

    public static final String BASE_URL = "https://api.dictionary.example/";
    public static final String TAG = RetrofitInstance.class.getSimpleName();

    /**
     * Builds a new Retrofit and Gson on every call; nothing is cached between calls.
     */
    public static Retrofit startRetrofit() {

        Log.d(TAG, "startRetrofit: url " + BASE_URL);


        // Lenient parsing accepts malformed JSON, such as unquoted names, instead of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

    }
}
