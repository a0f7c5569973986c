/*
 * Builds one Retrofit client lazily and hands out its ApiService, with Gson turning JSON bodies
 * into objects. The first getInstance call needs App to have been created already, because it
 * reads the base address through App.getContext.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.velrito.startupideas.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The site client. The base address is the api_base_url string resource; answers come back on
 * the main thread.
 */
public class ApiClient {
    private static ApiClient instance;
    private final ApiService apiService;

    private ApiClient(String baseUrl) {
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized, so two first calls on different threads cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            // Retrofit rejects a base address that does not end in "/", so this resource must end
            // with one.
            instance = new ApiClient(App.getContext().getString(R.string.api_base_url));
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
