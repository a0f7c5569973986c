/*
 * Binds each Comment to one item_comment row. The list is kept by reference, not copied, so a
 * caller that changes it and notifies the adapter sees the change.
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

/** A post's comments: author, text and date as the site gives them. */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {
    private final Context context;
    private final List<Comment> comments;

    public CommentsAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.author.setText(comment.getAuthorName());
        // Html.fromHtml turns paragraph tags into trailing line breaks. Converting to a string and
        // trimming drops those breaks, along with all formatting and links.
        holder.content.setText(Html.fromHtml(comment.getContent().getRendered(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        // Shows the date as the raw string from the site, with no formatting.
        holder.date.setText(comment.getDate());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView author, content, date;

        ViewHolder(View itemView) {
            super(itemView);
            author = itemView.findViewById(R.id.comment_author);
            content = itemView.findViewById(R.id.comment_content);
            date = itemView.findViewById(R.id.comment_date);
        }
    }
}
