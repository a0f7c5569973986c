package unnamed;

/**
 * A home screen tile: its title, a number and its icon.
 */
public class Category {
    private final String title;
    private final int number;
    private final int icon;

    public Category(String title, int number, int icon) {
        this.title = title;
        this.number = number;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
