/*
 * Lists the comments of one post, fetched page by page with Retrofit, and lets the user add a
 * comment through a dialog. The post id comes from the launching Intent. loadComments(1) fills the
 * first page behind a shimmer placeholder, and a scroll listener on the outer NestedScrollView
 * asks for page + 1 when the bottom is reached. The fields hasMore, loading and page are shared by
 * the scroll listener and the response callbacks to decide whether another request may start.
 * Posting a comment sends it, saves the entered name and email to preferences, and on success
 * reloads the list from page 1.
 */
package com.velrito.startupideas.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

import unnamed.AppPreferences;
import unnamed.DialogPostCommentBinding;
import unnamed.CommentRequestParams;
import unnamed.NetworkUtils;
import unnamed.Comment;
import unnamed.ApiClient;
import unnamed.UiUtils;
import unnamed.ToolbarBinding;
import unnamed.BaseActivity;
import unnamed.CommentsAdapter;
import unnamed.ActivityPostCommentsBinding;

/**
 * Activity for displaying and managing post comments.
 * Features:
 * - Comments list with pagination on scroll
 * - Add comment functionality via dialog
 * - Remembers user info (name/email) in preferences
 */
public class PostCommentsActivity extends BaseActivity {
    /**
     * A new dialog is created each time the form opens, and the cancel handler and the post
     * callbacks dismiss whichever instance is current.
     */
    private Dialog commentDialog;
    /**
     * This stays 0 when the Intent has no post_id extra, and it is sent with every list and post
     * request.
     */
    private int postId = 0;
    private ActivityPostCommentsBinding binding;
    private CommentsAdapter commentsAdapter;
    private DialogPostCommentBinding dialogBinding;
    private List<Comment> comments;
    /**
     * This becomes true after a page arrives with at least one comment, and false after an empty
     * page or an HTTP 400. The false value stops the scroll listener from asking for more.
     */
    private Boolean hasMore = false;
    /**
     * The last page shown by endless scroll. Each page that arrives sets it, and it goes back to 1
     * when the list reloads after posting.
     */
    private int page = 1;
    /**
     * The scroll listener sets this before it requests the next page, so reaching the bottom again
     * while that request is pending starts no second one.
     */
    private Boolean loading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read data sent through Intent
        readIntentExtras();
        // readIntentExtras runs first because it creates the comments list that the adapter is
        // built on. The private setupToolbar sets the content view and assigns binding, so it must
        // run before the click listeners and the RecyclerView are set up.
        setupToolbar();
        setupClickListeners();
        setupRecyclerView();
        loadComments(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        commentsAdapter = new CommentsAdapter(this, comments);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(PostCommentsActivity.this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the RecyclerView scrolls as part of the outer
        // NestedScrollView, whose scroll events drive the paging.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(commentsAdapter);
        // Implement endless scroll listener
        binding.nestedScrollView.setOnScrollChangeListener(createScrollListener());
    }

    private void readIntentExtras() {
        // The list is created here, before setupRecyclerView passes it to the adapter. Later loads
        // clear and append to this same instance.
        comments = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("post_id")) {
                postId = bundle.getInt("post_id");
            }
        }
    }

    private void setupToolbar() {
        // Initialize your Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_comments_layout);
        // Toolbar layout included in the screen
        ToolbarBinding toolbarBinding = binding.toolbarLayout;
        // Setup the Toolbar
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(R.string.toolbar_comments));
    }

    private void showCommentDialog() {
        commentDialog = new Dialog(this);
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_post_comment_layout, null, false);
        commentDialog.setContentView(dialogBinding.getRoot());
        commentDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(commentDialog.getWindow().getAttributes());
        // The current window attributes are copied first so other settings are kept. Then the
        // dialog is stretched to full screen width, and its height follows its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        commentDialog.getWindow().setAttributes(lp);

        // Get name and email from Preference
        String name = AppPreferences.getInstance(getApplicationContext()).getString("name");
        // The fields are prefilled with the name and email stored by the last valid submission.
        String email = AppPreferences.getInstance(getApplicationContext()).getString("email");
        dialogBinding.nameInput.setText(name);
        dialogBinding.emailInput.setText(email);

        dialogBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = dialogBinding.nameInput.getText().toString().trim();
                String email = dialogBinding.emailInput.getText().toString().trim();
                String content = dialogBinding.commentInput.getText().toString().trim();
                // The fields are checked in the order name, email, comment, and only the first
                // empty one gets an error and the focus. Input is trimmed, so text of only spaces
                // counts as empty, and nothing is sent until all three fields have text.
                if (name.isEmpty()) {
                    dialogBinding.nameInput.setError(getString(R.string.full_name_empty_msg));
                    dialogBinding.nameInput.requestFocus();
                } else if (email.isEmpty()) {
                    dialogBinding.emailInput.setError(getString(R.string.email_address_empty_msg));
                    dialogBinding.emailInput.requestFocus();
                } else if (content.isEmpty()) {
                    dialogBinding.commentInput.setError(getString(R.string.comment_content_empty_msg));
                    dialogBinding.commentInput.requestFocus();
                } else {
                    postComment(name, email, content);
                    // The name and email are stored as soon as the request starts, whether or not
                    // the post later succeeds.
                    AppPreferences.getInstance(getApplicationContext()).putString("name", name);
                    AppPreferences.getInstance(getApplicationContext()).putString("email", email);
                }
            }
        });

        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentDialog.dismiss();
            }
        });

        commentDialog.show();
    }

    /**
     * Page 1 resets the screen: the add button, list and empty view are hidden, the shimmer is
     * shown and the list is emptied. Later pages append to what is already shown.
     */
    private void loadComments(final int page) {
        if (NetworkUtils.isConnected()) {
            // Show the Shimmer Effect
            if (page == 1) {
                binding.addCommentButton.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.GONE);
                binding.shimmerLayout.shimmerContainer.setVisibility(View.VISIBLE);
                comments.clear();
            }
            // API Parameters
            HashMap<String, String> params = CommentRequestParams.commentsParams(postId, page);
            // API Call
            Call<List<Comment>> commentsCall = ApiClient.getInstance().getApiService().getComments(params);
            commentsCall.enqueue(new Callback<List<Comment>>() {
                @Override
                public void onResponse(@NonNull Call<List<Comment>> call, @NonNull Response<List<Comment>> response) {
                    if (response.isSuccessful()) {
                        // API Success
                        if (response.body() != null) {
                            // A non-empty page is appended and marks that more may follow. An
                            // empty page shows the no-data message only when nothing has been
                            // loaded; after two filled pages, for example, an empty page 3 just
                            // sets hasMore to false and keeps the list.
                            if (response.body().size() > 0) {
                                hasMore = true;
                                comments.addAll(response.body());
                                commentsAdapter.notifyDataSetChanged();
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.shimmerLayout.shimmerContainer.setVisibility(View.GONE);
                            } else {
                                if (comments.size() == 0) {
                                    // No data available to show, Inform User.
                                    binding.emptyLayout.removeAllViews();
                                    binding.emptyLayout.addView(createMessageView(PostCommentsActivity.this, getString(R.string.no_data)));
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                    binding.shimmerLayout.shimmerContainer.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                }
                                hasMore = false;
                            }
                            // The field records the page just answered, so the next scroll
                            // requests this number plus one.
                            PostCommentsActivity.this.page = page;
                            loading = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                            binding.addCommentButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A 400 status is handled apart from other errors: it shows no toast and
                        // no failure message.
                        if (response.code() == 400) {
                            // Last Page reached, Stop Loading More
                            hasMore = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        } else {
                            // API Failure
                            binding.shimmerLayout.shimmerContainer.setVisibility(View.GONE);
                            loading = false;
                            binding.loadMoreProgress.setVisibility(View.GONE);
                            UiUtils.showToast(context, getString(R.string.failed_msg));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Comment>> call, @NonNull Throwable t) {
                    // API Failure
                    binding.shimmerLayout.shimmerContainer.setVisibility(View.GONE);
                    loading = false;
                    binding.loadMoreProgress.setVisibility(View.GONE);
                    UiUtils.showToast(context, getString(R.string.failed_msg));
                }
            });
        } else {
            // Without a connection no request is made, and the spinner and loading flag are reset
            // so a later scroll can try again.
            loading = false;
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
        // This runs whether or not a request was queued above.
        UiUtils.checkConnection(context, binding.getRoot());
    }

    private void postComment(String name, String email, String content) {
        // Without a connection nothing is sent, and the dialog and the typed text stay open.
        if (NetworkUtils.isConnected()) {
            // Show the Loader
            loader.show();
            // API Parameters
            HashMap<String, String> params = CommentRequestParams.postCommentParams(postId, name, email, content);
            // API Call
            Call<Comment> postCommentCall = ApiClient.getInstance().getApiService().postComment(params);
            postCommentCall.enqueue(new Callback<Comment>() {
                @Override
                public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
                    // Comment Posted Successfully
                    if (response.isSuccessful()) {
                        // Refresh the Comments
                        page = 1;
                        // Reloading from page 1 clears the current comments, so the new comment
                        // shows up in a fresh fetch instead of being inserted locally.
                        loadComments(1);
                        UiUtils.showToast(PostCommentsActivity.this, getString(R.string.comment_success_msg));
                    } else {
                        UiUtils.showToast(PostCommentsActivity.this, getString(R.string.failed_msg));
                    }
                    // Hide the Loader
                    loader.hide();
                    // Dismiss the Popup
                    commentDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
                    // API Failure
                    loader.hide();
                    commentDialog.dismiss();
                    UiUtils.showToast(PostCommentsActivity.this, getString(R.string.failed_msg));
                }
            });
        }
        UiUtils.checkConnection(context, binding.getRoot());
    }

    private void setupClickListeners() {
        binding.addCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentDialog();
            }
        });
    }

    /**
     * The next page is requested only when the view has moved off the top, can scroll no further
     * down, more pages are expected and no load is pending. With page = 2, for example, it calls
     * loadComments(3) and shows the load-more spinner.
     */
    private NestedScrollView.OnScrollChangeListener createScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {
                    if (!v.canScrollVertically(View.FOCUS_DOWN)) {
                        if (hasMore && !loading) {
                            loading = true;
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                            loadComments(page + 1);
                        }
                    }
                }
            }
        };
    }
}
