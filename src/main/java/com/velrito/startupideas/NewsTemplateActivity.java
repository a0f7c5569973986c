/*
 * Home screen that builds a drawer layout, fetches a list of posts from the API, shows a native ad
 * and lays out a fixed two-column grid of eight categories. onCreate drives the order: the lists
 * are created first because the post and pager adapters receive them, then the data-bound views,
 * the search button, the post fetch and the ad, and finally the category grid. The shared posts
 * list is refilled by the network callback and read by PostAdapter and the post click handler.
 * Tapping a grid cell maps its position to a hard-coded category id and opens
 * CategoryPostsActivity, and the back key needs two presses within two seconds to leave.
 */
package com.velrito.startupideas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeAdStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.startupideas.activity.CategoryPostsActivity;
import com.velrito.startupideas.activity.PostDetailActivity;
import com.velrito.startupideas.activity.SearchPostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.TabPagerAdapter;
import unnamed.PostAdapter;
import unnamed.Post;
import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.CommentRequestParams;
import unnamed.NavHeaderBinding;
import unnamed.Page;
import unnamed.LayoutType;
import unnamed.NetworkUtils;
import unnamed.ApiClient;
import unnamed.NewsTemplateBinding;
import unnamed.UiUtils;
import unnamed.OnItemClickListener2;
import unnamed.BaseActivity;
import unnamed.RecyclerTouchListener;

public class NewsTemplateActivity extends BaseActivity {
    private NewsTemplateBinding binding;
    private NavHeaderBinding navHeaderBinding;
    private PostAdapter postAdapter;
    /**
     * The same list object is handed to PostAdapter in setupPostAdapter and indexed by the item
     * click handler, so loadData refills it in place with clear and addAll instead of assigning a
     * new list.
     */
    private List<Post> posts;
    final Context context = this;
    /**
     * Set true by the first back press outside the drawer and reset after 2000 ms; a second press
     * while it is true finishes the screen.
     */
    private boolean backPressedOnce = false;
    /**
     * Created as an ArrayList in initLists, which is what makes the cast in setupPagerAdapter
     * succeed.
     */
    private List<Page> fragmentList;
    private TabPagerAdapter pagerAdapter;
    private RecyclerView recyclerView;
    private CategoryAdapter categoryAdapter;
    /**
     * Created in onCreate; populateCategories appends eight entries whose positions 0 to 7 are the
     * positions the grid click handler switches on.
     */
    private List<Category> categories;
    private int counterOne = 0;
    private int counterTwo = 0;

    /**
     * Must run before initViews, because setupPostAdapter and setupPagerAdapter pass these lists
     * to their adapters.
     */
    private void initLists() {
        posts = new ArrayList<>();
        fragmentList = new ArrayList<>();

    }

    private void initViews() {
        // Creating the binding comes first because every later step reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_template_layout);
        setupDrawer(binding.drawerLayout, binding.navigationView, binding.toolbarLayout.toolbar);
        setupNavHeader();
        setupPostAdapter();
        setupPagerAdapter();
    }

    private void setupNavHeader() {
        // Inflated with attachToRoot false because addHeaderView on the next line does the
        // attaching.
        navHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.nav_header_layout, binding.navigationView, false);
        binding.navigationView.addHeaderView(navHeaderBinding.getRoot());
    }

    /**
     * Starts a fetch only when a connection is reported; checkConnection at the end runs in both
     * cases.
     */
    private void loadData() {
        if (NetworkUtils.isConnected()) {
            // The list stays hidden behind the progress bar until refreshPosts reveals it.
            binding.postsRecyclerView.setVisibility(View.GONE);
            binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = CommentRequestParams.buildQuery(true, 10);
            // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
            // thread, so they can change views directly.
            ApiClient.getInstance().getApiService().getPosts(params).enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(@NonNull Call<List<Post>> call, @NonNull Response<List<Post>> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            posts.clear();
                            posts.addAll(response.body());
                            // With an empty body refreshPosts is skipped, so the list stays hidden
                            // while the progress bar is still hidden below.
                            if (posts != null && posts.size() > 0) {
                                refreshPosts();
                            }

                            binding.progressLayout.progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx status, for example 404 or 500, hides the spinner and shows
                        // the shared failure message.
                        binding.progressLayout.progressBar.setVisibility(View.GONE);
                        UiUtils.showToast(context, getString(R.string.failed_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Post>> call, @NonNull Throwable t) {
                    // Reached on transport or parsing errors, with the same handling as an
                    // unsuccessful status.
                    binding.progressLayout.progressBar.setVisibility(View.GONE);
                    UiUtils.showToast(context, getString(R.string.failed_msg));
                }
            });
        }
        UiUtils.checkConnection(context, binding.getRoot());
    }

    private void populateCategories() {

        // Icon i belongs to the category added at position i below, so both orders must change
        // together.
        int[] iconIds = {
                R.drawable.business_ideas,
                R.drawable.online_business,
                R.drawable.business_ideas_by_cost,
                R.drawable.business_ideas_by_sector,
                R.drawable.business_insights,
                R.drawable.funding_loan,
                R.drawable.motivation_succes_story,
                R.drawable.indian_business_compliances
        };


        // Adding order sets grid position: this entry is position 0 and the last is 7, matching
        // the branches in the onCreate click handler.
        Category category1 = new Category("Business Ideas", 16, iconIds[0]);
        categories.add(category1);

        Category category2 = new Category("Online Business Ideas", 22, iconIds[1]);
        categories.add(category2);

        Category category3 = new Category("Business Ideas by Cost", 16, iconIds[2]);
        categories.add(category3);

        Category category4 = new Category("Business Ideas by Sector", 22, iconIds[3]);
        categories.add(category4);

        Category category5 = new Category("Tips & Insights", 16, iconIds[4]);
        categories.add(category5);

        Category category6 = new Category("Funding & Loans", 22, iconIds[5]);
        categories.add(category6);

        Category category7 = new Category("Motivation & Success Stories", 16, iconIds[6]);
        categories.add(category7);

        Category category8 = new Category("Indian Startup Compliances", 22, iconIds[7]);
        categories.add(category8);

        // One notify after all eight adds, since the adapter was attached to the grid before the
        // list was filled.
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Requests one native ad for the ad unit id in resources; nothing is shown until the loaded
     * callback fills the template view.
     */
    private void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The template gets a white main background built from the colorWhite
                        // resource.
                        ColorDrawable colorDrawable = new ColorDrawable(getColor(R.color.colorWhite));
                        NativeAdStyle styles = new NativeAdStyle.Builder()
                                .withMainBackgroundColor(colorDrawable)
                                .build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);

                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void refreshPosts() {
        // The adapter is notified before the list is made visible, so it appears with the new
        // rows.
        postAdapter.notifyDataSetChanged();
        binding.progressLayout.progressBar.setVisibility(View.GONE);
        binding.postsRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showAchievementDialog() {
        final Dialog achievementDialog = new Dialog(this);
        // A window feature has to be requested before setContentView, so this call comes first.
        achievementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        achievementDialog.setContentView(R.layout.dialog_achievement_run);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        achievementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        achievementDialog.setCancelable(true);

        View btnAction = achievementDialog.findViewById(R.id.bt_action);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a store details page for the package id held in the pro_app_id string
                // resource.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.pro_app_id)));
                startActivity(intent);
            }
        });
        achievementDialog.show();
    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        // Converts using the screen density and rounds to the nearest pixel; for example 10 dp at
        // density 3.0 gives 30 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void setupPostAdapter() {
        // The true flag and the posts list are passed straight to PostAdapter; this must run after
        // initLists.
        postAdapter = new PostAdapter(NewsTemplateActivity.this, posts, true);
        binding.postsRecyclerView.setAdapter(postAdapter);
        postAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the current contents of posts at click time; post_id and
                // page_title are the extras PostDetailActivity receives.
                bundle.putInt("post_id", posts.get(position).getId());
                bundle.putString("page_title", posts.get(position).getTitle().getRendered());
                Intent intent = new Intent(NewsTemplateActivity.this, PostDetailActivity.class)
                        .putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: the press only closes it and does not count toward
        // exiting.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            UiUtils.showToast(NewsTemplateActivity.this, "Please click BACK again to exit");
            // The handler is bound to the main thread's looper, so the reset of backPressedOnce
            // runs on the same thread as the back handling.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: lists, then views and binding, then listeners and the fetch that use the
        // binding.
        initLists();
        initViews();
        setupSearchClick();
        loadData();

        // The ads SDK is started before the first ad request.
        MobileAds.initialize(this);
        loadNativeAd();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAchievementDialog();
            }
        });

        // Looked up with findViewById rather than through the binding.
        recyclerView = findViewById(R.id.recycler_view);

        categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(this, categories);
        // Two columns; spanCount below must match this so the decoration computes the right
        // column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        int spanCount = 2;
        // 10 dp becomes the gap size in pixels, for example 30 px at density 3.0.
        int spacing = dpToPx(10);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Filled after the adapter is attached so its notifyDataSetChanged reaches the grid.
        populateCategories();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(recyclerView.getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Each branch sends a title, a hard-coded category_id and a linear layout type;
                // these ids are set here per position, independent of the numbers passed to
                // Category in populateCategories.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Business Ideas");
                    bundle.putInt("category_id", 2);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Online Business Ideas");
                    bundle.putInt("category_id", 27);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Business Ideas by Cost");
                    bundle.putInt("category_id", 28);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Business Ideas by Sector");
                    bundle.putInt("category_id", 29);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Tips & Insights");
                    bundle.putInt("category_id", 30);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Funding & Loans");
                    bundle.putInt("category_id", 22);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Motivation & Success Stories");
                    bundle.putInt("category_id", 25);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

                if (position == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "Indian Startup Compliances");
                    bundle.putInt("category_id", 3);
                    bundle.putSerializable("layout_type", LayoutType.LINEAR);
                    startActivity(new Intent(NewsTemplateActivity.this, CategoryPostsActivity.class).putExtras(bundle));
                }

            }

            // Long presses on a grid cell are ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks the first drawer menu item as checked each time this screen returns to the
        // foreground.
        binding.navigationView.getMenu().getItem(0).setChecked(true);
    }

    private void setupPagerAdapter() {
        // The adapter is built from fragmentList, which initLists must already have created.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), (ArrayList<Page>) fragmentList);

    }

    private void setupSearchClick() {
        // The toolbar's search button opens SearchPostActivity with no extras.
        binding.toolbarLayout.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewsTemplateActivity.this, SearchPostActivity.class));
            }
        });
    }

    /**
     * Adds spacing around grid cells so that, with includeEdge, the outer margins and the gaps
     * between cells are all the same size.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Column index in the grid; with spanCount 2, positions 0, 2, 4 are column 0 and 1, 3,
            // 5 are column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 30: column 0 gets left 30 and right 15, column 1
                // gets left 15 and right 30, so the inner gap is 15 plus 15, equal to the 30 px
                // outer edges.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top gap; every item gets a bottom gap, so rows are
                // separated by exactly one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, with spanCount 2 and spacing 30: column 0 gets left 0 and right
                // 15, column 1 left 15 and right 0, so the outer edges stay flush and the inner
                // gap is 30.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row after the first gets a top gap, and the first row sits flush with the
                // top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
