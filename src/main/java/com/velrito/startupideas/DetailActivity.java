/*
 * Shows a web page inside the app: onCreate reads the "value" and "url" extras, uses the first as
 * the screen title and loads the second into a WebView with JavaScript and pinch zoom, while the
 * up arrow and Back close the screen.
 */
package com.velrito.startupideas;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page from the "url" extra, titled with the "value" extra.
 */
public class DetailActivity extends AppCompatActivity {
    private WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);

        // The up arrow enabled here is handled in onOptionsItemSelected, where it finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras=getIntent().getExtras();
        String text=extras.getString("value");
        String url=extras.getString("url");

        setTitle(text);

        myWebView=(WebView) findViewById(R.id.web_View);
        WebSettings webSettings=myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.loadUrl(url);
        webSettings.setBuiltInZoomControls(true);

        // setDisplayZoomControls exists only from Honeycomb on; it hides the on-screen zoom
        // buttons while pinch zoom stays enabled.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            webSettings.setDisplayZoomControls(false);
        }
        // With a WebViewClient set, links the page opens load inside this WebView instead of
        // leaving for a browser, which is what lets onBackPressed step back through them.
        myWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first returns through the pages opened inside the WebView, then leaves.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
