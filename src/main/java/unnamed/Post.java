package unnamed;

/**
 * A post as the site gives it (WordPress REST API v2).
 */
public class Post {
    private int id;
    private String date;
    private String link;
    private Rendered title;
    private Rendered content;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    /** A text field that the site gives as {"rendered": "..."}. */
    public static class Rendered {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }
}
