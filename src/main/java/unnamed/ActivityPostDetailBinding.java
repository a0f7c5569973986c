/*
 * Holds the post screen's views for PostDetailActivity, each found once by id under root. The
 * toolbar and progress bar are nested bindings; the text view receives the post body and the
 * button opens the comments.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velrito.startupideas.R;

/** Binding of activity_post_detail_layout. */
public class ActivityPostDetailBinding extends SimpleBinding {
    public final ToolbarBinding toolbarLayout;
    public final ProgressLayoutBinding progressLayout;
    public final TextView postContent;
    public final Button commentsButton;

    public ActivityPostDetailBinding(View root) {
        super(root);
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        progressLayout = new ProgressLayoutBinding(root.findViewById(R.id.progress_layout));
        postContent = root.findViewById(R.id.post_content);
        commentsButton = root.findViewById(R.id.comments_button);
    }
}
