package unnamed;

/**
 * A saved post: its id and title.
 */
public class Bookmark {
    private final int postId;
    private final String title;

    public Bookmark(int postId, String title) {
        this.postId = postId;
        this.title = title;
    }

    public int getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }
}
