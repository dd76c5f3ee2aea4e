/*
 * Robolectric tests that call AppWebViewClients directly with a real activity, WebView and
 * progress bar. They check that the bar hides once a page finishes, that a t.me link goes out as
 * an ACTION_VIEW intent while other URLs stay in the WebView, and that a host-lookup error shows a
 * toast and finishes the activity. JUnit builds a fresh instance per test, so no state carries
 * between them.
 */
package com.syronex.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWebViewClientsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebView webView = new WebView(activity);
    private final ProgressBar bar = new ProgressBar(activity);
    { bar.setVisibility(View.GONE); } // only the constructor shows it
    private final AppWebViewClients client = new AppWebViewClients(bar, activity);

    @Test
    public void barShowsUntilPageFinishes() {
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A null URL is passed because only the bar change is checked.
        client.onPageFinished(webView, null);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void socialLinksOpenOutsideOthersLoadInside() {
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://t.me/channel"));
        // This call removes the recorded intent, so the null check below shows that the later URLs
        // started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/channel", intent.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com"));
        assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadErrorShowsToastAndFinishes() {
        // The description and failing URL are null, so these checks rest only on the error code.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, null, null);
        assertEquals("دستگاه شما به اینترنت متصل نیست", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
