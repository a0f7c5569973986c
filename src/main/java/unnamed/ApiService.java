/*
 * Declares the Retrofit calls the screens use; each returns a Call that the caller must enqueue or
 * execute. Lists are filtered and paged only through the maps that CommentRequestParams builds.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The site's REST endpoints (WordPress REST API v2), relative to the api_base_url setting.
 */
public interface ApiService {
    @GET("posts")
    Call<List<Post>> getPosts(@QueryMap Map<String, String> params);

    /**
     * Same endpoint as getPosts; the two differ only in the parameters the caller passes.
     */
    @GET("posts")
    Call<List<Post>> searchPosts(@QueryMap Map<String, String> params);

    @GET("posts/{id}")
    Call<Post> getPost(@Path("id") int postId);

    @GET("categories")
    Call<List<Page>> getCategories(@QueryMap Map<String, String> params);

    @GET("comments")
    Call<List<Comment>> getComments(@QueryMap Map<String, String> params);

    /**
     * Fields are sent form-encoded in the body, and Retrofit rejects a null value in the map.
     */
    @FormUrlEncoded
    @POST("comments")
    Call<Comment> postComment(@FieldMap Map<String, String> params);
}
