/*
 * Holds the search screen's toolbar, its text input and the clear button, each found once by id
 * under the given root view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import com.velrito.startupideas.R;

/** Binding of search_bar_layout. */
public class SearchBarBinding extends SimpleBinding {
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final ImageButton clearButton;

    public SearchBarBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.search_input);
        clearButton = root.findViewById(R.id.clear_button);
    }
}
