/*
 * Builds the string maps that ApiService sends as query or form fields, turning every value into a
 * string. The paged builders start from pageParams and add one filter. Each call returns a new
 * HashMap, so a caller can add keys without affecting other requests.
 */
package unnamed;

import java.util.HashMap;

/**
 * Query parameters of the site's requests. Lists are paged by "page" and "per_page".
 */
public class CommentRequestParams {
    /**
     * With 10 per page, page 3 asks for items 21 to 30.
     */
    private static final int PER_PAGE = 10;

    /** The newest posts: embed asks for linked resources, perPage how many. */
    public static HashMap<String, String> buildQuery(boolean embed, int perPage) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf gives "true" or "false".
        params.put("_embed", String.valueOf(embed));
        params.put("per_page", String.valueOf(perPage));
        return params;
    }

    /** All categories in one request; hideEmpty leaves out those with no posts and no children. */
    public static HashMap<String, String> buildCategoryParams(boolean hideEmpty, int perPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hide_empty", String.valueOf(hideEmpty));
        params.put("per_page", String.valueOf(perPage));
        return params;
    }

    public static HashMap<String, String> getPostParams(int categoryId, int page) {
        HashMap<String, String> params = pageParams(page);
        params.put("categories", String.valueOf(categoryId));
        return params;
    }

    public static HashMap<String, String> buildSearchParams(int page, String query) {
        HashMap<String, String> params = pageParams(page);
        // Retrofit rejects a null value in a query map, so query must not be null.
        params.put("search", query);
        return params;
    }

    public static HashMap<String, String> commentsParams(int postId, int page) {
        HashMap<String, String> params = pageParams(page);
        params.put("post", String.valueOf(postId));
        return params;
    }

    /**
     * Sent as form fields by postComment; Retrofit also rejects a null name, email or content
     * there.
     */
    public static HashMap<String, String> postCommentParams(int postId, String name, String email, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post", String.valueOf(postId));
        params.put("author_name", name);
        params.put("author_email", email);
        params.put("content", content);
        return params;
    }

    /**
     * The page number is sent as given; nothing here keeps it at 1 or above.
     */
    private static HashMap<String, String> pageParams(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("per_page", String.valueOf(PER_PAGE));
        return params;
    }
}
