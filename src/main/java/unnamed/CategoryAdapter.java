/*
 * Shows one of two lists, chosen by which list the constructor was given. A non-null tiles list
 * selects the tile layout, binding and count; otherwise the categories list is used. The mode
 * stays fixed for the adapter's life because both lists are final.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.NewsTemplateActivity;
import com.velrito.startupideas.R;
import com.velrito.startupideas.activity.CategoryActivity;

import java.util.List;

/**
 * Two lists under one name, one constructor each: the home screen's tiles (icon and title) and the
 * site's categories (name and post count).
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    private final List<Category> tiles;
    private final List<Page> categories;
    private OnItemClickListener onItemClickListener;

    /**
     * Passes a null categories list, which puts the adapter in tile mode.
     */
    public CategoryAdapter(NewsTemplateActivity activity, List<Category> tiles) {
        this(activity, tiles, null);
    }

    public CategoryAdapter(CategoryActivity activity, List<Page> categories) {
        this(activity, null, categories);
    }

    protected CategoryAdapter(Context context, List<Category> tiles, List<Page> categories) {
        this.context = context;
        this.tiles = tiles;
        this.categories = categories;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts share one ViewHolder. findViewById gives null for an id the inflated layout
        // lacks, and each mode only touches the views it uses.
        int layout = tiles != null ? R.layout.item_category_tile : R.layout.item_category;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (tiles != null) {
            holder.title.setText(tiles.get(position).getTitle());
            holder.icon.setImageResource(tiles.get(position).getIcon());
            // Tile rows return here without a click listener, so onItemClickListener fires only
            // for category rows.
            return;
        }
        Page category = categories.get(position);
        // Category names can hold HTML entities; for example, "News &amp; Views" shows as "News &
        // Views".
        holder.title.setText(Html.fromHtml(category.getName(), Html.FROM_HTML_MODE_COMPACT));
        holder.count.setText(String.valueOf(category.getCount()));
        // The listener is looked up at click time, so it may be set after the rows are bound.
        // getAdapterPosition gives the row's current position rather than the position it was
        // bound at.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    @Override
    public int getItemCount() {
        return tiles != null ? tiles.size() : categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, count;
        final ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.category_title);
            count = itemView.findViewById(R.id.category_count);
            icon = itemView.findViewById(R.id.category_icon);
        }
    }
}
