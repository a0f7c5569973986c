/*
 * Lists the top-level categories fetched from the server and sends a tap either to a subcategory
 * screen or to a post list. onCreate builds the two lists before the adapter so the adapter can be
 * given topCategories, then wires clicks and starts the request. The response fills allCategories
 * with every category and topCategories with those whose parent id is 0. Only topCategories is
 * shown; allCategories is kept so hasChildCategory can decide where a tap leads.
 */
package com.velrito.startupideas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrito.startupideas.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.CategoryBinding;
import unnamed.CommentRequestParams;
import unnamed.LayoutType;
import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import unnamed.Page;
import unnamed.UiUtils;

public class CategoryActivity extends BaseActivity {

    private CategoryBinding binding;
    /**
     * topCategories is what the adapter shows, while allCategories holds the full response for
     * child lookups.
     */
    private List<Page> topCategories, allCategories;
    private CategoryAdapter adapter;

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_list_layout);
        setupToolbar(binding.incToolbar.toolbar, binding.incToolbar.appBarLayout, getString(R.string.toolbar_categories));
    }

    private void setupRecyclerView() {
        adapter = new CategoryAdapter(CategoryActivity.this, topCategories);
        binding.categoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.categoryList.setAdapter(adapter);
    }

    private void fetchCategories() {
        // With no connection no request is sent, and the list keeps its current content.
        if (NetworkUtils.isConnected()) {
            binding.categoryList.setVisibility(View.GONE);
            binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = CommentRequestParams.buildCategoryParams(true, 99);
            Call<List<Page>> call = ApiClient.getInstance().getApiService().getCategories(params);

            call.enqueue(new Callback<List<Page>>() {

                @Override
                public void onResponse(@NonNull Call<List<Page>> call, @NonNull Response<List<Page>> response) {

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Both lists are cleared and refilled in place rather than replaced,
                            // and notifyDataSetChanged then redraws the adapter from
                            // topCategories.
                            topCategories.clear();
                            allCategories.clear();
                            allCategories.addAll(response.body());

                            if (allCategories != null && allCategories.size() > 0) {
                                for (Page category : allCategories) {
                                    // A parent id of 0 marks a top-level category. For example, a
                                    // response with categories 3 (parent 0), 5 (parent 0) and 8
                                    // (parent 5) shows 3 and 5.
                                    if (category.getParentId() == 0) {
                                        topCategories.add(category);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                binding.categoryList.setVisibility(View.VISIBLE);
                            }
                            binding.loadingLayout.progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // HTTP errors and network failures both hide the spinner and show the same
                        // failure message on the toolbar.
                        binding.loadingLayout.progressBar.setVisibility(View.GONE);
                        UiUtils.showSnackbar(toolbar, getString(R.string.failed_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Page>> call, @NonNull Throwable t) {
                    binding.loadingLayout.progressBar.setVisibility(View.GONE);
                    UiUtils.showSnackbar(toolbar, getString(R.string.failed_msg));
                }
            });
        }
        // This runs right after the request is queued, not after it completes, and it also runs
        // when offline.
        UiUtils.hideKeyboard(toolbar, binding.getRoot());
    }

    /**
     * Returns true when any category in allCategories names parentId as its parent. With the
     * example above, 5 gives true and 3 gives false. An id of 0 or less always gives false.
     */
    private boolean hasChildCategory(int parentId) {
        boolean found = false;
        for (Page page : allCategories) {
            if (parentId > 0){
                if (page.getParentId() == parentId) {
                    found = true;
                }
            }
        }
        return found;
    }

    private void initLists() {
        topCategories = new ArrayList<>();
        allCategories = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists must exist before setupRecyclerView hands topCategories to the adapter, and
        // the adapter must exist before setupItemClick registers on it.
        initLists();
        initBinding();
        setupRecyclerView();
        setupItemClick();
        fetchCategories();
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

    private void setupItemClick() {

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // position indexes topCategories, the list the adapter shows. A category with
                // children opens SubCategoryActivity, and one without opens CategoryPostsActivity
                // in the linear layout. Both receive the name as page title and the id as category
                // id.
                if (hasChildCategory(topCategories.get(position).getId())) {
                    bundle.putString("page_title", topCategories.get(position).getName());
                    bundle.putInt("category_id", topCategories.get(position).getId());
                    startActivity(new Intent(CategoryActivity.this, SubCategoryActivity.class).putExtras(bundle));
                } else {
                    bundle.putString("page_title", topCategories.get(position).getName());
                    bundle.putInt("category_id", topCategories.get(position).getId());
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(CategoryActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }
            }
        });
    }
}
