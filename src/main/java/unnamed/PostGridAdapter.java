/*
 * Shows posts in item_post_grid cells, with the popup menu button left visible.
 */
package unnamed;

import android.content.Context;

import com.velrito.startupideas.R;

import java.util.List;

/** A category's posts as grid cells. */
public class PostGridAdapter extends PostAdapter {
    public PostGridAdapter(Context context, List<Post> posts) {
        super(context, posts, false, R.layout.item_post_grid);
    }
}
