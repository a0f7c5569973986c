package unnamed;

import android.content.Context;

import com.velrito.startupideas.R;

import java.util.List;

/** A category's posts as a list. */
public class PostLinearAdapter extends PostAdapter {
    public PostLinearAdapter(Context context, List<Post> posts) {
        super(context, posts, false, R.layout.item_post);
    }
}
