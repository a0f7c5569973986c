package unnamed;

/**
 * A comment on a post as the site gives it.
 */
public class Comment {
    private int id;
    private String author_name;
    private String date;
    private Post.Rendered content;

    public String getAuthorName() {
        return author_name;
    }

    public String getDate() {
        return date;
    }

    public Post.Rendered getContent() {
        return content;
    }
}
