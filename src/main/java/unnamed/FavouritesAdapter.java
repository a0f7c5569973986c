/*
 * Shows Bookmark titles in RecyclerView cells and passes taps to one OnItemClickListener. The list
 * given to the constructor is kept by reference, so callers change it and then notify the adapter.
 * The listener may be set at any time, because each tap reads the field when it happens.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.R;

import java.util.List;

/** Bookmark cells: a tap on the cell or on its remove button goes to the item click listener. */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {
    private final Context context;
    private final List<Bookmark> bookmarks;
    private OnItemClickListener onItemClickListener;

    public FavouritesAdapter(Context context, List<Bookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the cell itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Stored titles are HTML, so they are parsed to show entities and tags as text.
        holder.title.setText(Html.fromHtml(bookmarks.get(position).getTitle(), Html.FROM_HTML_MODE_COMPACT));
        // One listener serves both the cell and its remove button, and the view passed on tells
        // the receiver which one was tapped. The position is read at tap time, so it follows moves
        // made since binding. With no listener set, taps do nothing.
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
        };
        holder.parent.setOnClickListener(click);
        holder.remove.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View parent, remove;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bookmark_title);
            parent = itemView.findViewById(R.id.parent_view);
            remove = itemView.findViewById(R.id.remove_product);
        }
    }
}
