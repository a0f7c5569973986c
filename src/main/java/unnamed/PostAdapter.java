/*
 * Binds Post objects into RecyclerView rows and routes row taps and popup-menu picks to up to
 * three optional listeners. The public constructors use item_post. Subclasses pass another layout
 * through the protected constructor, and that layout must hold post_title, post_date, post_menu
 * and parent_view. The post list is kept by reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.R;

import java.util.List;

/**
 * Post rows: title and date; a tap on the row goes to the item click listener, the row's menu
 * button opens the post popup menu (save, share). The home list (home = true) has no menu button.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    private final Context context;
    private final List<Post> posts;
    private final boolean home;
    private final int itemLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener2 onItemClickListener2;
    private OnPostMenuItemClickListener onMenuItemClickListener;

    public PostAdapter(Context context, List<Post> posts) {
        this(context, posts, false);
    }

    public PostAdapter(Context context, List<Post> posts, boolean home) {
        this(context, posts, home, R.layout.item_post);
    }

    protected PostAdapter(Context context, List<Post> posts, boolean home, int itemLayout) {
        this.context = context;
        this.posts = posts;
        this.home = home;
        this.itemLayout = itemLayout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        onItemClickListener2 = listener;
    }

    public void setOnMenuItemClickListener(OnPostMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Post post = posts.get(position);
        // The rendered title is HTML from the site, so it is parsed to show entities and tags as
        // text.
        holder.title.setText(Html.fromHtml(post.getTitle().getRendered(), Html.FROM_HTML_MODE_COMPACT));
        // The date string is shown exactly as the site gave it, without formatting.
        holder.date.setText(post.getDate());
        // Listeners are read at tap time, so setting them after binding still works. When both
        // kinds are set, the position-only one runs first. Each gets the adapter position at tap
        // time, not the bound one.
        holder.itemView.findViewById(R.id.parent_view).setOnClickListener(v -> {
            if (onItemClickListener2 != null) onItemClickListener2.onItemClick(holder.getAdapterPosition());
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
        // Home rows hide the menu button. Other rows force it visible, whatever the layout's
        // default.
        holder.menu.setVisibility(home ? View.GONE : View.VISIBLE);
        holder.menu.setOnClickListener(v -> {
            // Each menu tap builds a fresh popup from menu_post, anchored to the tapped button.
            PopupMenu popup = new PopupMenu(context, v);
            popup.inflate(R.menu.menu_post);
            popup.setOnMenuItemClickListener(item -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.onMenuItemClick(holder.getAdapterPosition(), item);
                // The pick is reported as handled even when no listener is set.
                return true;
            });
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, date;
        final View menu;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.post_title);
            date = itemView.findViewById(R.id.post_date);
            menu = itemView.findViewById(R.id.post_menu);
        }
    }
}
