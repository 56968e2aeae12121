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
     * Builds a new Retrofit and Gson on every call; nothing is cached between calls. The system
     * property "dictionary.api", when set, replaces BASE_URL.
     */
    public static Retrofit startRetrofit() {
        String baseUrl = System.getProperty("dictionary.api", BASE_URL);

        Log.d(TAG, "startRetrofit: url " + baseUrl);


        // Lenient parsing accepts malformed JSON, such as unquoted names, instead of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

    }
}
