/*
 * Every screen that extends this class gets the stored night mode and locale applied before the
 * activity is built, plus fields for itself and a loader dialog. Subclasses call setupToolbar or
 * setupDrawer after setting their layout, since both take views from it and replace the action
 * bar. savePost hands the work to BookmarkTask and sharePost to the system share sheet; both read
 * the post's rendered title.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.velrito.startupideas.R;
import com.velrito.startupideas.activity.AppSettingsActivity;
import com.velrito.startupideas.activity.CategoryActivity;
import com.velrito.startupideas.activity.MyFavouritesActivity;

/**
 * Shared base of the current version's screens: stored theme and language, the toolbar, the
 * drawer, a loading dialog, and saving or sharing a post.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    protected Toolbar toolbar;
    protected Dialog loader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The stored theme index 1 is the dark theme (app_theme_entries).
        AppCompatDelegate.setDefaultNightMode(AppPreferences.getInstance(this).getInt(getString(R.string.pref_theme)) == 1
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // Both the night mode and this step run before super.onCreate, so they are in place when
        // the activity is built.
        UiUtils.applyLocale(this);
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Built here but not shown. Because of setCancelable(false), back presses and outside taps
        // do not close it, so whatever shows it has to dismiss it.
        loader = new Dialog(this);
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader.setContentView(new ProgressBar(this));
        loader.setCancelable(false);
    }

    /** Makes toolbar the action bar with an Up button, its title shown in titleView. */
    protected void setupToolbar(Toolbar toolbar, TextView titleView, String title) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        // Hides the action bar's own title, so only titleView shows the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView.setText(title);
    }

    protected void setupToolbar(Toolbar toolbar, AppBarLayout appBarLayout, String title) {
        // Looks up the title view inside the given app bar, so that layout needs a view with the
        // id toolbar_title.
        setupToolbar(toolbar, (TextView) appBarLayout.findViewById(R.id.toolbar_title), title);
    }

    /** The home drawer: its toggle on the toolbar, and its menu opening the other screens. */
    protected void setupDrawer(final DrawerLayout drawerLayout, NavigationView navigationView, Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match whether the drawer is currently open.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer closes for any item, including items not matched below, which start
            // nothing.
            drawerLayout.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.nav_categories) {
                startActivity(new Intent(this, CategoryActivity.class));
            } else if (id == R.id.nav_bookmarks) {
                startActivity(new Intent(this, MyFavouritesActivity.class));
            } else if (id == R.id.nav_settings) {
                startActivity(new Intent(this, AppSettingsActivity.class));
            }
            // Returning true for any item marks that item as the selected one.
            return true;
        });
    }

    /** A centred line of text, for an empty list or a failed load. */
    protected View createMessageView(Context context, String message) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the gaps are 32 px at the sides and 96 px above and below,
        // whatever the screen density.
        view.setPadding(32, 96, 32, 96);
        return view;
    }

    protected void savePost(Post post) {
        BookmarkTask task = new BookmarkTask(this);
        task.setOnResultListener(result -> UiUtils.showToast(this, getString(R.string.bookmark_saved_msg)));
        // Code 1 inserts or replaces by post id. Saving a post that is already saved replaces its
        // row, which gets a new _id and so moves to the top of the newest-first list.
        task.execute(1, post.getId(), post.getTitle().getRendered());
    }

    protected void sharePost(Post post) {
        // The rendered title is sent as given, without HTML conversion, and the link follows on a
        // new line.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, post.getTitle().getRendered())
                .putExtra(Intent.EXTRA_TEXT, post.getTitle().getRendered() + "\n" + post.getLink());
        startActivity(Intent.createChooser(send, getString(R.string.share_via)));
    }
}
