package unnamed;

import retrofit2.Response;

/**
 * The site's answer to an ApiCall: HTTP status and the parsed body.
 */
public class ApiResponse<T> {
    private final Response<T> response;

    ApiResponse(Response<T> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public T body() {
        return response.body();
    }
}
