/*
 * Searches posts as the user types and shows the results in a list that loads more as the user
 * scrolls to the bottom. A text watcher waits one second after the last edit, then stores the
 * query, empties the list and calls loadPosts for page 1. The scroll listener calls loadPosts for
 * the next page when the scroll view reaches its end. loadPosts sends the search request and, when
 * the answer arrives, appends posts and updates page, hasMore and isLoading. It also switches
 * between the list, the progress bar and a no-data message. Answers for a query that has since
 * been replaced are ignored.
 */
package com.velrito.startupideas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrito.startupideas.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ActivitySearchPostLayoutBinding;
import unnamed.BaseActivity;
import unnamed.CommentRequestParams;
import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import unnamed.OnPostMenuItemClickListener;
import unnamed.Post;
import unnamed.PostAdapter;
import unnamed.UiUtils;

public class SearchPostActivity extends BaseActivity {

    /**
     * Results for the current query across all loaded pages. The adapter is built from this list,
     * so each change to it is followed by notifyDataSetChanged, and a new query clears it.
     */
    private List<Post> posts;
    private PostAdapter postAdapter;
    /**
     * The last page shown; page numbers start at 1. A new query resets this to 1, and each page
     * that arrives sets it.
     */
    private int page = 1;
    /**
     * Stops the scroll listener from sending a second next-page request while one is still
     * pending. It is cleared when a page or a failure arrives, or at once when offline; after a 400,
     * hasMore stops paging instead.
     */
    private Boolean isLoading = false;
    /**
     * True only after a page came back non-empty, so reaching the bottom before any results does
     * nothing; an empty page sets it false and ends paging for this query.
     */
    private Boolean hasMore = false;
    private ActivitySearchPostLayoutBinding binding;
    /**
     * The query whose results are shown; empty means none has been searched or the field was
     * cleared.
     */
    private String searchQuery = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initList must run before initViews, which builds the adapter from posts; setListeners
        // runs last because it needs both binding and postAdapter.
        initList();
        initViews();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is opened when the screen starts, so it is closed before leaving.
            UiUtils.hideKeyboard(SearchPostActivity.this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setListeners() {
        binding.searchBar.searchInput.addTextChangedListener(createSearchWatcher());
        binding.searchBar.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs the watcher, which hides this button and, a second
                // later, empties searchQuery; when results are showing, the query is also emptied
                // at once.
                binding.searchBar.searchInput.getText().clear();
                if (posts.size() > 0) {
                    searchQuery = "";
                }
            }
        });
        postAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only a tap reported for the row's parent_view opens the post; taps on other
                // views are ignored.
                if (view.getId() == R.id.parent_view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("post_id", posts.get(position).getId());
                    bundle.putString("page_title", posts.get(position).getTitle().getRendered());
                    startActivity(new Intent(SearchPostActivity.this, PostDetailActivity.class).putExtras(bundle));
                }
            }
        });
        postAdapter.setOnMenuItemClickListener(new OnPostMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_save:
                        savePost(posts.get(position));
                        break;
                    case R.id.menu_share:
                        sharePost(posts.get(position));
                        break;
                }
            }
        });
    }

    private void setupRecyclerView() {
        postAdapter = new PostAdapter(SearchPostActivity.this, posts);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SearchPostActivity.this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the surrounding NestedScrollView does the scrolling, which is
        // why the end-of-list check listens on scrollView rather than on the RecyclerView.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(postAdapter);
        binding.scrollView.setOnScrollChangeListener(createScrollListener());
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_post_layout);
        setSupportActionBar(binding.searchBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UiUtils.showKeyboard(SearchPostActivity.this);
        setupRecyclerView();
    }

    private void loadPosts(int page) {
        if (NetworkUtils.isConnected()) {
            // Only the first page of a query replaces the whole view with the central progress
            // bar; later pages use the small loadMoreProgress that the scroll listener shows.
            if (page == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.messageContainer.setVisibility(View.GONE);
                binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
            }

            // The query is read from searchQuery when the request is sent, and the same params map
            // is checked later to tell whether the answer is stale.
            HashMap<String, String> params = CommentRequestParams.buildSearchParams(page, searchQuery);
            Call<List<Post>> call = ApiClient.getInstance().getApiService().searchPosts(params);
            call.enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(@NonNull Call<List<Post>> call, @NonNull Response<List<Post>> response) {
                    // Example: searchQuery is now "apps" but this request carried "app", so the
                    // answer is dropped without touching the list.
                    if (isAnOldQuery(params.get("search"))) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A non-empty page is appended after what is already shown, so page 2
                            // follows page 1 in the same list.
                            if (response.body().size() > 0) {
                                hasMore = true;
                                posts.addAll(response.body());
                                postAdapter.notifyDataSetChanged();
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.progressLayout.progressBar.setVisibility(View.GONE);

                            } else {
                                // The no-data message appears only when nothing was found at all;
                                // an empty later page just ends paging and leaves the list as it
                                // is.
                                if (posts.size() == 0) {
                                    binding.messageContainer.removeAllViews();
                                    binding.messageContainer.addView(createMessageView(SearchPostActivity.this, getString(R.string.no_data)));
                                    binding.messageContainer.setVisibility(View.VISIBLE);
                                    binding.progressLayout.progressBar.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                }
                                hasMore = false;
                            }
                            // The page recorded is the one this request asked for, so after page 2
                            // arrives the next scroll asks for page 3.
                            SearchPostActivity.this.page = page;
                            isLoading = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 400) {
                        hasMore = false;
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    } else {
                        // Any other error status hides both progress indicators and shows a
                        // failure message; isLoading is cleared so that a later scroll can ask for
                        // the same page again.
                        binding.progressLayout.progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        binding.loadMoreProgress.setVisibility(View.GONE);
                        UiUtils.showMessage(activity, getString(R.string.failed_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Post>> call, @NonNull Throwable t) {
                    if (isAnOldQuery(params.get("search"))) return;
                    binding.progressLayout.progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    binding.loadMoreProgress.setVisibility(View.GONE);
                    UiUtils.showMessage(activity, getString(R.string.failed_msg));
                }
            });
        } else {
            // When offline no request is sent, and clearing isLoading and the footer lets a later
            // scroll try again.
            isLoading = false;
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
        UiUtils.checkConnection(activity, binding.getRoot());
    }

    /**
     * The answer to an earlier query is dropped once another is searched. Clearing the field keeps
     * the shown results, and so their next page.
     */
    private boolean isAnOldQuery(String query) {
        // Example: with searchQuery "app", an answer for "ap" returns true; with searchQuery
        // empty, every answer returns false and is kept.
        return !searchQuery.isEmpty() && !searchQuery.equals(query);
    }

    private void initList() {
        posts = new ArrayList<>();
    }

    private NestedScrollView.OnScrollChangeListener createScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {
                    // a positive direction checks whether the view can still scroll down
                    if (!v.canScrollVertically(View.FOCUS_DOWN)) {
                        // Example: page 1 has loaded, hasMore is true and isLoading is false, so
                        // reaching the bottom sets isLoading and requests page 2; further scroll
                        // events are ignored until that answer clears isLoading.
                        if (hasMore && !isLoading) {
                            isLoading = true;
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                            loadPosts(page + 1);
                        }
                    }
                }
            }
        };
    }

    private TextWatcher createSearchWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            private final int delay = 1000;
            // The handler is created while onCreate runs, so runnables are posted to the main
            // thread, where they can touch views and the shared fields.
            Handler handler = new Handler();
            Runnable searchRunnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit cancels the search still waiting from the previous edit. For example,
                // typing a, ap and app quickly leaves only the runnable for app, which runs one
                // second after the last key.
                handler.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so a field holding only spaces counts as empty
                // and searches nothing.
                final String query = s.toString().trim();

                if (!query.isEmpty()) {
                    binding.searchBar.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.searchBar.clearButton.setVisibility(View.GONE);
                }
                // The query is captured now, so the runnable searches the text as it was at this
                // edit even though it runs later.
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!query.isEmpty()) {
                            searchQuery = query;
                            // The old results and the page counter are reset before page 1 is
                            // requested, so results from the previous query do not mix with the
                            // new ones.
                            posts.clear();
                            page = 1;
                            loadPosts(1);
                            UiUtils.hideKeyboard(SearchPostActivity.this);
                        } else {
                            searchQuery = "";
                        }
                    }
                };
                handler.postDelayed(searchRunnable, delay);
            }
        };
        return textWatcher;
    }
}
