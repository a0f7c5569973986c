package unnamed;

import com.velrito.startupideas.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The site client. The base address is the api_base_url string resource.
 */
public class ApiClient {
    private static ApiClient instance;
    private final ApiService apiService;

    private ApiClient(String baseUrl) {
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                        if (getRawType(returnType) != ApiCall.class) return null;
                        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                        return new CallAdapter<Object, ApiCall<Object>>() {
                            @Override
                            public Type responseType() {
                                return bodyType;
                            }

                            @Override
                            public ApiCall<Object> adapt(Call<Object> call) {
                                return new ApiCall<>(call);
                            }
                        };
                    }
                })
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(App.getContext().getString(R.string.api_base_url));
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
