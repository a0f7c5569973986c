/*
 * Shows one post fetched by id from the site. onCreate reads the id and a provisional title from
 * the intent, inflates the layout, sets the toolbar, wires the comments button and then calls
 * loadPost. When the response arrives it replaces the toolbar title and fills the body. readExtras
 * must run before the toolbar and the button use postId and title.
 */
package com.velrito.startupideas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velrito.startupideas.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityPostDetailBinding;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.Post;
import unnamed.UiUtils;

/**
 * Shows the post given in "post_id", titled with "page_title" until the post arrives; its button
 * opens the post's comments.
 */
public class PostDetailActivity extends BaseActivity {

    /**
     * Stays 0 when the intent has no extras, because readExtras then leaves it unset. The same id
     * is fetched here and passed on to the comments screen.
     */
    private int postId;
    private String title;
    private ActivityPostDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setupToolbar, because that call shows the title read here.
        readExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_detail_layout);
        setupToolbar(binding.toolbarLayout.toolbar, binding.toolbarLayout.toolbarTitle, title);
        binding.commentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postId is read when the button is tapped, not when the listener is created.
                startActivity(new Intent(PostDetailActivity.this, PostCommentsActivity.class).putExtra("post_id", postId));
            }
        });
        loadPost();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getInt("post_id");
            // The incoming title may carry HTML entities; converting it to plain text makes, for
            // example, "A &amp; B" show as "A & B".
            title = Html.fromHtml(bundle.getString("page_title"), Html.FROM_HTML_MODE_COMPACT).toString();
        }
    }

    private void loadPost() {
        // When offline, no request is made and the progress bar stays hidden; the connection check
        // below runs in both cases.
        if (NetworkUtils.isConnected()) {
            binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
            Call<Post> call = ApiClient.getInstance().getApiService().getPost(postId);
            // ApiClient delivers callbacks on the main thread, so the views can be changed
            // directly in them.
            call.enqueue(new Callback<Post>() {
                @Override
                public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                    // Hidden first on both paths, so a failed or empty answer does not leave the
                    // spinner running.
                    binding.progressLayout.progressBar.setVisibility(View.GONE);
                    // A non-2xx status or an empty body counts as a failure and only shows the
                    // message; the provisional title stays in place.
                    if (response.isSuccessful() && response.body() != null) {
                        Post post = response.body();
                        binding.toolbarLayout.toolbarTitle.setText(Html.fromHtml(post.getTitle().getRendered(), Html.FROM_HTML_MODE_COMPACT));
                        binding.postContent.setText(Html.fromHtml(post.getContent().getRendered(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        UiUtils.showMessage(activity, getString(R.string.failed_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                    binding.progressLayout.progressBar.setVisibility(View.GONE);
                    UiUtils.showMessage(activity, getString(R.string.failed_msg));
                }
            });
        }
        UiUtils.checkConnection(context, binding.getRoot());
    }
}
