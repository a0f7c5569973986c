package unnamed;

import android.content.Context;

import java.util.List;

/** The children of a category, as rows like the category list's. */
public class SubCategoryAdapter extends CategoryAdapter {
    public SubCategoryAdapter(Context context, List<Page> categories) {
        super(context, null, categories);
    }
}
