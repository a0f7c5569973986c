/*
 * Shows the posts of one category in a grid or a list and loads further pages as the user scrolls
 * to the bottom. The category id, title and layout come from the intent. Only the adapter for that
 * layout is created, so every adapter call is guarded by a layoutType check. Page 1 is loaded on
 * start and on pull to refresh, and the scroll listener asks for page + 1 while hasMore is true
 * and no load is running. The fields page, hasMore and isLoading carry this paging state between
 * the scroll listener and the response callbacks.
 */
package com.velrito.startupideas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velrito.startupideas.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CategoryPostBinding;
import unnamed.CommentRequestParams;
import unnamed.LayoutType;
import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import unnamed.OnPostMenuItemClickListener;
import unnamed.Post;
import unnamed.PostGridAdapter;
import unnamed.PostLinearAdapter;
import unnamed.UiUtils;

public class CategoryPostsActivity extends BaseActivity {

    private CategoryPostBinding binding;
    /**
     * Holds a LayoutType read from the intent, which decides which adapter and placeholder are
     * used.
     */
    private Enum layoutType;
    private String pageTitle;
    private PostGridAdapter gridAdapter;
    private PostLinearAdapter linearAdapter;
    /**
     * page is the last page that arrived, and categoryId selects which posts the server returns.
     */
    private int page = 1, categoryId;
    private List<Post> posts;
    /**
     * hasMore starts false, so scrolling loads nothing until the first page has brought posts.
     * isLoading blocks a second request while one is open.
     */
    private Boolean hasMore = false, isLoading = false;

    private void readIntentExtras() {
        // posts is created here because both adapters are built on it, and it is refilled in place
        // as pages arrive.
        posts = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("page_title")) {
                pageTitle = bundle.getString("page_title");
            }
            if (bundle.containsKey("category_id")) {
                categoryId = bundle.getInt("category_id");
            }
            if (bundle.containsKey("layout_type")) {
                layoutType = (LayoutType) bundle.getSerializable("layout_type");
            }
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_post_layout);
        // pageTitle must already be read from the extras, since the toolbar title is built from
        // it.
        setupToolbar(binding.incToolbar.toolbar, binding.incToolbar.appBarLayout, UiUtils.capitalize(pageTitle));
    }

    private void setupAdapters() {
        if (layoutType.equals(LayoutType.GRID)) {
            gridAdapter = new PostGridAdapter(this, posts);
            // A two-column grid. Nested scrolling is turned off on the list so the outer
            // NestedScrollView does all the scrolling, which is what the scroll listener watches.
            binding.postsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.postsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.postsRecyclerView.setNestedScrollingEnabled(false);
            binding.postsRecyclerView.setAdapter(gridAdapter);

            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // Only taps on the row's parent_view open the detail screen, which receives
                    // the post id and rendered title.
                    if (view.getId() == R.id.parent_view) {
                        Bundle b = new Bundle();
                        b.putInt("post_id", posts.get(position).getId());
                        b.putString("page_title", posts.get(position).getTitle().getRendered());
                        startActivity(new Intent(CategoryPostsActivity.this, PostDetailActivity.class).putExtras(b));
                    }
                }
            });

            gridAdapter.setOnMenuItemClickListener(new OnPostMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, MenuItem item) {
                    // The save and share menu items act on the post at that position.
                    switch (item.getItemId()) {
                        case R.id.menu_save -> savePost(posts.get(position));
                        case R.id.menu_share -> sharePost(posts.get(position));
                    }
                }
            });
        }

        if (layoutType.equals(LayoutType.LINEAR)) {
            linearAdapter = new PostLinearAdapter(this, posts);
            binding.postsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.postsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.postsRecyclerView.setNestedScrollingEnabled(false);
            binding.postsRecyclerView.setAdapter(linearAdapter);

            linearAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle b = new Bundle();
                        b.putInt("post_id", posts.get(position).getId());
                        b.putString("page_title", posts.get(position).getTitle().getRendered());
                        startActivity(new Intent(CategoryPostsActivity.this, PostDetailActivity.class).putExtras(b));
                    }
                }
            });

            linearAdapter.setOnMenuItemClickListener(new OnPostMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_save -> savePost(posts.get(position));
                        case R.id.menu_share -> sharePost(posts.get(position));
                    }
                }
            });
        }
        // The listener is set on the outer scroll view whatever the layout.
        binding.scrollView.setOnScrollChangeListener(createScrollListener());
    }

    /**
     * page is the page to fetch. toRefresh replaces the current posts instead of appending to
     * them.
     */
    private void loadPosts(int page, Boolean toRefresh) {
        if (NetworkUtils.isConnected()) {

            // Only the first page hides the list and shows the layout's placeholder spinner. Later
            // pages use the small loadMoreProgress set by the scroll listener.
            if (page == 1) {
                binding.postsRecyclerView.setVisibility(View.GONE);
                binding.noDataContainer.setVisibility(View.GONE);

                if (layoutType.equals(LayoutType.GRID)) {
                    binding.gridPlaceholder.progressBar.setVisibility(View.VISIBLE);
                }
                if (layoutType.equals(LayoutType.LINEAR)) {
                    binding.linearPlaceholder.progressBar.setVisibility(View.VISIBLE);
                }
            }

            HashMap<String, String> params = CommentRequestParams.getPostParams(categoryId, page);
            Call<List<Post>> call = ApiClient.getInstance().getApiService().getPosts(params);
            call.enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(@NonNull Call<List<Post>> call, @NonNull Response<List<Post>> response) {

                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            // A non-empty page means more may follow. With toRefresh, the old
                            // posts are cleared only now, so they stay on screen while the request
                            // runs.
                            if (response.body().size() > 0) {
                                hasMore = true;

                                if (toRefresh) posts.clear();
                                posts.addAll(response.body());

                                if (layoutType.equals(LayoutType.GRID)) {
                                    gridAdapter.notifyDataSetChanged();
                                }
                                if (layoutType.equals(LayoutType.LINEAR)) {
                                    linearAdapter.notifyDataSetChanged();
                                }

                                binding.postsRecyclerView.setVisibility(View.VISIBLE);
                                binding.gridPlaceholder.progressBar.setVisibility(View.GONE);
                                binding.linearPlaceholder.progressBar.setVisibility(View.GONE);
                            } else {
                                // An empty page ends paging. The no-data message is shown only
                                // when no posts are held at all, so an empty later page leaves the
                                // list in place. For example, pages 1 and 2 with posts followed by
                                // an empty page 3 keep the existing posts and set page to 3.
                                if (posts.size() == 0) {
                                    binding.noDataContainer.removeAllViews();
                                    binding.noDataContainer.addView(createMessageView(CategoryPostsActivity.this, getString(R.string.no_data)));
                                    binding.noDataContainer.setVisibility(View.VISIBLE);

                                    binding.gridPlaceholder.progressBar.setVisibility(View.GONE);
                                    binding.linearPlaceholder.progressBar.setVisibility(View.GONE);
                                    binding.postsRecyclerView.setVisibility(View.GONE);
                                }
                                hasMore = false;
                            }
                            // Paging goes on from the page that arrived; a failed page is asked
                            // for again at the next bottom reach.
                            CategoryPostsActivity.this.page = page;
                            isLoading = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    } else {
                        // A 400 response ends paging by clearing hasMore and hides the footer
                        // spinner.
                        if (response.code() == 400) {
                            hasMore = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        } else {
                            // Other error codes and network failures hide all spinners, allow the
                            // next load and show the failure message.
                            binding.gridPlaceholder.progressBar.setVisibility(View.GONE);
                            binding.linearPlaceholder.progressBar.setVisibility(View.GONE);
                            isLoading = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                            UiUtils.showSnackbar(toolbar, getString(R.string.failed_msg));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Post>> call, @NonNull Throwable t) {
                    binding.gridPlaceholder.progressBar.setVisibility(View.GONE);
                    binding.linearPlaceholder.progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    binding.loadMoreProgress.setVisibility(View.GONE);
                    UiUtils.showSnackbar(toolbar, getString(R.string.failed_msg));
                }
            });
        } else {
            // Offline, no request is sent, and isLoading is released so a later bottom reach can
            // try again.
            isLoading = false;
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
        // Runs as soon as the request is queued, not when it finishes.
        UiUtils.hideKeyboard(toolbar, binding.getRoot());
    }

    private void loadAd() {
        // Shows the ad card and banner view, then loads a Google Mobile Ads banner with a default
        // request.
        CardView card_view = findViewById(R.id.category_post_card);
        card_view.setVisibility(View.VISIBLE);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The extras give the title, layout and list used by initBinding and
        // setupAdapters, and the adapters must exist before loadPosts notifies them.
        readIntentExtras();
        initBinding();
        setupSwipeRefresh();
        setupAdapters();
        loadPosts(1, true);
        loadAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home -> {
                super.finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
    }

    private NestedScrollView.OnScrollChangeListener createScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY > 0 keeps a short list that fits on screen, which can never scroll down,
                // from loading while at rest. FOCUS_DOWN is a positive constant, which
                // canScrollVertically treats as downward.
                if (scrollY > 0) {
                    if (!v.canScrollVertically(View.FOCUS_DOWN)) {
                        if (hasMore && !isLoading) {
                            // isLoading is set before the call so that repeated scroll events at
                            // the bottom do not start a second request.
                            isLoading = true;
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                            // page is advanced when the next page arrives. For example, after
                            // pages 1 and 2 have loaded, the next bottom reach asks for page 3.
                            loadPosts(page + 1, false);
                        }
                    }
                }
            }
        };
    }

    /**
     * Resets paging to page 1 and reloads with toRefresh, so the list is replaced when the
     * response arrives. The swipe spinner is stopped at once rather than on response, and the
     * placeholder spinner shows the load instead.
     */
    private void reloadFirstPage() {
        page = 1;
        loadPosts(1, true);
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }
}
