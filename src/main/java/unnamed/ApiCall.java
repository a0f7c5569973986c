package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request to the site. enqueue sends it in the background and calls back on the main thread.
 */
public class ApiCall<T> {
    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(final ApiCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                main.post(() -> callback.onResponse(ApiCall.this, new ApiResponse<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                main.post(() -> callback.onFailure(ApiCall.this, t));
            }
        });
    }
}
