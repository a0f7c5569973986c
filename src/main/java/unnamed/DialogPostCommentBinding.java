/*
 * Holds the comment dialog's views, each found once by id under the given root: inputs for name,
 * email and comment, and the submit and cancel buttons. Callers read these public fields instead
 * of repeating lookups, and a missing id leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velrito.startupideas.R;

/** Binding of dialog_post_comment_layout. */
public class DialogPostCommentBinding extends SimpleBinding {
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText commentInput;
    public final Button submitButton;
    public final Button cancelButton;

    public DialogPostCommentBinding(View root) {
        super(root);
        nameInput = root.findViewById(R.id.name_input);
        emailInput = root.findViewById(R.id.email_input);
        commentInput = root.findViewById(R.id.comment_input);
        submitButton = root.findViewById(R.id.submit_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }
}
