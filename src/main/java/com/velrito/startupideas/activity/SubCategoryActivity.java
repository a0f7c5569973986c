/*
 * Lists the direct child categories of one category and lets the user step deeper. It reads the
 * parent id and title from the intent, fetches the category list, and keeps all of it in
 * allCategories. Only the entries whose parent id matches are shown. Tapping an entry opens
 * another SubCategoryActivity for it when any category names it as parent, otherwise
 * CategoryPostsActivity with a linear layout. Each level fetches the whole list again.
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
import unnamed.ActivitySubcategoryListLayoutBinding;
import unnamed.BaseActivity;
import unnamed.CommentRequestParams;
import unnamed.LayoutType;
import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import unnamed.Page;
import unnamed.SubCategoryAdapter;
import unnamed.ToolbarBinding;
import unnamed.UiUtils;

public class SubCategoryActivity extends BaseActivity {

    /**
     * This is the parent whose children are listed. It stays 0 when the intent lacks category_id,
     * and then the filter in loadCategories keeps nothing.
     */
    private int categoryId;
    private String title;
    /**
     * The rows shown, and the list the adapter is built from; it is a subset of allCategories.
     */
    private List<Page> categories;
    /**
     * Every category from the last answer, which hasSubCategories scans to look one level further
     * down.
     */
    private List<Page> allCategories;
    private SubCategoryAdapter adapter;
    private ActivitySubcategoryListLayoutBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readExtras runs first because it creates both lists and reads the title that initBinding
        // puts in the toolbar; setupRecyclerView needs categories to exist.
        readExtras();
        initBinding();
        setupRecyclerView();
        setupClickListeners();
        loadCategories();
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
        categories = new ArrayList<>();
        allCategories = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("page_title")) {
                title = bundle.getString("page_title");
            }
            if (bundle.containsKey("category_id")) {
                categoryId = bundle.getInt("category_id");
            }
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subcategory_list_layout);
        ToolbarBinding toolbarBinding = binding.toolbarLayout;
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, title);
    }

    private void setupRecyclerView() {
        adapter = new SubCategoryAdapter(SubCategoryActivity.this, categories);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupClickListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // Example: while listing the children of 5, the user taps 7. If some category has
                // parent 7, a new SubCategoryActivity lists the children of 7; otherwise the posts
                // of 7 open.
                if (hasSubCategories(categories.get(position).getId())) {
                    bundle.putString("page_title", categories.get(position).getName());
                    bundle.putInt("category_id", categories.get(position).getId());
                    startActivity(new Intent(SubCategoryActivity.this, SubCategoryActivity.class).putExtras(bundle));
                } else {
                    bundle.putString("page_title", categories.get(position).getName());
                    bundle.putInt("category_id", categories.get(position).getId());
                    // The layout type is passed only to the posts screen, as the LayoutType.LINEAR
                    // enum value.
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(SubCategoryActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }
            }
        });
    }

    private void loadCategories() {
        if (NetworkUtils.isConnected()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
            // The request does not carry categoryId; the children are picked out locally below.
            HashMap<String, String> params = CommentRequestParams.buildCategoryParams(true, 99);
            Call<List<Page>> call = ApiClient.getInstance().getApiService().getCategories(params);
            call.enqueue(new Callback<List<Page>>() {
                @Override
                public void onResponse(@NonNull Call<List<Page>> call, @NonNull Response<List<Page>> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Both lists are rebuilt from scratch, so a repeated load does not
                            // duplicate rows.
                            categories.clear();
                            allCategories.clear();
                            allCategories.addAll(response.body());
                            // When the answer is empty the list stays hidden and only the progress
                            // bar is removed.
                            if (allCategories != null && allCategories.size() > 0) {
                                for (Page category : allCategories) {
                                    if (categoryId > 0) {
                                        if (category.getParentId() == categoryId) {
                                            categories.add(category);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                            binding.progressLayout.progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        binding.progressLayout.progressBar.setVisibility(View.GONE);
                        UiUtils.showMessage(activity, getString(R.string.failed_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Page>> call, @NonNull Throwable t) {
                    binding.progressLayout.progressBar.setVisibility(View.GONE);
                    UiUtils.showMessage(activity, getString(R.string.failed_msg));
                }
            });
        }
        // This runs whether or not a request was sent.
        UiUtils.checkConnection(activity, binding.getRoot());
    }

    /**
     * Scans allCategories for any entry whose parent is pId, and an id of 0 or less always gives
     * false. The loop does not stop at the first match, so each call reads the whole list.
     */
    private boolean hasSubCategories(int pId) {
        boolean hasSubCategory = false;
        for (Page category : allCategories) {
            if (pId > 0) {
                if (category.getParentId() == pId) {
                    hasSubCategory = true;
                }
            }
        }
        return hasSubCategory;
    }
}
