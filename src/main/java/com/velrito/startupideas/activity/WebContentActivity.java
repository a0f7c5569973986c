/*
 * Shows a web page whose address and title arrive as intent extras, inside a WebView with
 * JavaScript turned on. A loader stays up until a page finishes loading. Links clicked in the page
 * are loaded in the same WebView after passing through UiUtils.formatUrl. When the screen was
 * opened from a notification, leaving it by back or up starts NewsTemplateActivity before
 * finishing.
 */
package com.velrito.startupideas.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.velrito.startupideas.NewsTemplateActivity;
import com.velrito.startupideas.R;

import unnamed.ActivityWebContentLayoutBinding;
import unnamed.BaseActivity;
import unnamed.ToolbarBinding;
import unnamed.UiUtils;

public class WebContentActivity extends BaseActivity {

    private String title;
    private String url;
    /**
     * False unless the intent carries from_notification set to true.
     */
    private boolean fromNotification;
    private ActivityWebContentLayoutBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because the toolbar title and the address that the WebView loads
        // both come from them.
        readExtras();
        initBinding();
        setupWebView();
    }

    @Override
    public void onBackPressed() {
        if (fromNotification) {
            startActivity(new Intent(this, NewsTemplateActivity.class));
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (fromNotification) {
                startActivity(new Intent(WebContentActivity.this, NewsTemplateActivity.class));
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupWebView() {
        loader.show();

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each link is loaded through UiUtils.formatUrl rather than as given, and
                // returning true tells the WebView that this load was handled here.
                view.loadUrl(UiUtils.formatUrl(request.getUrl().toString()));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView is made visible only once a page has finished, with the loader
                // covering the wait.
                loader.hide();
                binding.webView.setVisibility(View.VISIBLE);
            }
        });
        // url comes from the web_url extra and stays null if that extra was absent.
        binding.webView.loadUrl(UiUtils.formatUrl(url));
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("page_title")) {
                title = bundle.getString("page_title");
            }
            if (bundle.containsKey("web_url")) {
                url = bundle.getString("web_url");
            }
            if (bundle.containsKey("from_notification")) {
                fromNotification = bundle.getBoolean("from_notification", false);
            }
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_content_layout);
        ToolbarBinding toolbarBinding = binding.toolbarLayout;
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, title);
    }
}
