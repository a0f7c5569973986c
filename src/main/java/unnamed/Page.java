package unnamed;

/**
 * A category as the site gives it; parent 0 marks a top-level one.
 */
public class Page {
    private int id;
    private String name;
    private Integer parent;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parent;
    }

    public int getCount() {
        return count;
    }
}
