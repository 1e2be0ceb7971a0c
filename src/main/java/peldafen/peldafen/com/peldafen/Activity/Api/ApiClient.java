/*
 * Builds a Retrofit client that parses JSON replies with Gson and resolves endpoint paths against
 * the base_url resource read through the given context; each call builds a new one.
 */
package peldafen.peldafen.com.peldafen.Activity.Api;

import android.content.Context;

import peldafen.peldafen.com.peldafen.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The server's address is the base_url string resource.
     */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
