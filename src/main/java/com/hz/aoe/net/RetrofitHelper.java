/*
 * Builds the Retrofit service once, the first time it is asked for, with Gson and RxJava2
 * adapters. It needs the app context to be ready.
 */
package com.hz.aoe.net;

import com.hz.aoe.App;
import com.hz.aoe.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit once on the base URL setting (R.string.base_url).
 */
public class RetrofitHelper {

    private static RxApiInterface apiInterface;

    /**
     * The method is synchronized so that callers asking at the same moment get one shared
     * instance. The base URL is read only on the first call, and Retrofit rejects a base URL that
     * does not end in '/'.
     */
    public static synchronized RxApiInterface getApiInterface() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(App.getAppContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RxApiInterface.class);
        }
        return apiInterface;
    }
}
