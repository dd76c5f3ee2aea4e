package com.syronex.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class AppWebViewClients extends WebViewClient {
    private ProgressBar progressBar;
    private Activity activity;
    /**
     * AppWebViewClient constructor
     * @param progressBar shows the progress of page
     * @param activity current activity instance.
     */
    public AppWebViewClients(ProgressBar progressBar, Activity activity) {
        this.progressBar = progressBar;
        this.activity = activity;
        // The bar is shown once here and only hidden in onPageFinished, so it stays visible until
        // the first page finishes.
        progressBar.setVisibility(View.VISIBLE);
    }

    // Telegram, Instagram and Facebook links are opened outside the web view.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isHandled = false;
        // Matching is by plain prefix, so any https host beginning with "insta" also opens
        // externally, and other schemes load in the web view.
        if(url != null && (url.startsWith("https://t.me") || url.startsWith("https://insta") || url.startsWith("https://www.insta") || url.startsWith("https://www.facebook")))
        {
            view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            isHandled = true;
        }
        // True stops the web view from loading the url; false lets it load normally.
        return isHandled;
    }
    /**
     * When the page is loaded the progress bar should be gone and page should be visible.
     * @param view is the webView which call it's overridden method.
     * @param url is web view current target url.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity,"دستگاه شما به اینترنت متصل نیست",Toast.LENGTH_SHORT).show();
        // Any load error closes the whole activity, not just the failed page.
        activity.finish();
    }
}
