/*
 * Declares two Retrofit GET calls. Each takes a full URL per call, not a path on a base URL, and
 * returns the raw response body without conversion.
 */
package com.welvanor.eteleetomomi.connections;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface
{
    @GET()
    Call<ResponseBody> checkValidation(@Url String url);

    /**
     * Sends every entry of the map as a request header and adds the name as the "package" query
     * parameter.
     */
    @GET()
    Call<ResponseBody> getAdInfo(@Url String url , @HeaderMap Map<String, String> map, @Query("package") String name);
}
