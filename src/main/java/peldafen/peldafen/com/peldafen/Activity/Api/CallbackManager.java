/*
 * Turns Retrofit's two callback outcomes into three handlers that subclasses supply, choosing
 * exactly one handler per call.
 */
package peldafen.peldafen.com.peldafen.Activity.Api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a reply: a successful one with a body to onSuccess, 401 to sessonout, anything else to
 * onError.
 */
public abstract class CallbackManager<T> implements Callback<T> {

    public abstract void onSuccess(Object o);

    protected abstract void sessonout(Object o);

    public abstract void onError(RetroError retroError);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx reply whose body is null, such as an empty 204, fails this test and, not being
        // 401, reaches onError with its own status.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else if (response.code() == 401) {
            sessonout(response);
        } else {
            onError(new RetroError(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Code 0 marks that no HTTP status exists, for example when the server cannot be reached
        // at all.
        onError(new RetroError(0, t.getMessage()));
    }
}
