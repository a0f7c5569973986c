/*
 * Shows the saved bookmarks in a two-column staggered grid and lets the user open one or remove
 * it. onCreate creates the list, inflates the layout, builds the adapter on that list and attaches
 * the click listener, in that order, because each step uses what the one before set up. Bookmarks
 * are fetched by a BookmarkTask in onResume, so the grid reloads every time the screen resumes; an
 * empty result swaps the grid for a message view.
 */
package com.velrito.startupideas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velrito.startupideas.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener;
import unnamed.BookmarkTask;
import unnamed.Bookmark;
import unnamed.OnResultListener;
import unnamed.ActivityMyFavouritesBinding;
import unnamed.ToolbarBinding;
import unnamed.BaseActivity;
import unnamed.FavouritesAdapter;

public class MyFavouritesActivity extends BaseActivity {

    ActivityMyFavouritesBinding binding;
    /**
     * After initFavourites this list is only cleared, refilled or trimmed in place and never
     * reassigned, so positions reported by the adapter index straight into it.
     */
    private List<Bookmark> favourites;
    FavouritesAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializations
        initFavourites();
        bindViews();
        initRecyclerView();
        setItemClickListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load happens here rather than in
        // onCreate.
        loadFavourites();
    }

    // Initialize RecyclerView
    private void initRecyclerView() {
        adapter = new FavouritesAdapter(this, favourites);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
    }

    // Initialize the favourites list
    private void initFavourites() {
        favourites = new ArrayList<>();
    }

    private void bindViews() {
        // Initialize your Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_favourites_layout);
        // Setup Toolbar
        ToolbarBinding toolbarBinding = binding.toolbarLayout;
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(R.string.toolbar_bookmarks));
    }

    private void loadFavourites() {
        // Check if there are any favourite to load
        BookmarkTask favouriteTask = new BookmarkTask(this);
        // The task is started with the code 7, and the listener is attached after it. The result
        // arrives as an untyped Object that is cast to a list of bookmarks.
        favouriteTask.execute(7);
        favouriteTask.setOnResultListener(new OnResultListener() {
            @Override
            public void onResult(Object obj) {
                // A null result leaves the screen unchanged. A non-empty list replaces the
                // contents and shows the grid, and an empty one replaces the grid with a single
                // message view.
                if (obj != null) {
                    List<Bookmark> favs = (List<Bookmark>) obj;
                    if (favs.size() > 0) {
                        favourites.clear();
                        favourites.addAll(favs);
                        adapter.notifyDataSetChanged();
                        // Hide empty layout
                        binding.emptyLayout.setVisibility(View.GONE);
                        // Show recyclerview
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // No bookmarks available to show
                        // Hide Recyclerview
                        binding.emptyLayout.removeAllViews();
                        // The container is emptied on the line above, so repeated empty results
                        // still leave only one message.
                        binding.emptyLayout.addView(createMessageView(MyFavouritesActivity.this, getString(R.string.no_bookmarks)));
                        binding.recyclerView.setVisibility(View.GONE);
                        // Show empty layout if no data
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Taps are told apart by the id of the tapped view: the card body opens the post's
                // detail screen, the remove control deletes the bookmark, and other ids are
                // ignored.
                switch (view.getId()) {
                    case R.id.parent_view:
                        Bundle bundle = new Bundle();
                        // The title and post id go into the Intent extras under the keys
                        // page_title and post_id.
                        bundle.putString("page_title", favourites.get(position).getTitle());
                        bundle.putInt("post_id", favourites.get(position).getPostId());
                        Intent intent = new Intent(MyFavouritesActivity.this, PostDetailActivity.class).putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.remove_product: // remove favourite
                        MyFavouritesActivity.this.removeFavourite(position);
                        break;
                }
            }
        });
    }

    private void removeFavourite(int index) {
        // remove from storage through the task
        Bookmark fav = favourites.get(index);
        // The task is started with the code 4 and the post id, without waiting for a result, while
        // the row is taken out of the list and the adapter straight away.
        new BookmarkTask(this).execute(4, fav.getPostId());
        // remove from the list
        favourites.remove(index);
        adapter.notifyItemRemoved(index);
        // Reloading re-reads the stored bookmarks. When that result is empty, the grid is replaced
        // by the message view.
        loadFavourites();
    }
}
