/*
 * Opens the web screen with a title and a URL in its extras, as callers pass them. It checks that
 * the top bar shows the title and that the WebView was asked to load that URL, a page on the
 * backend's main base.
 */
package com.calderia.spupool.index.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketWebActivityTest extends AppTest {

    @Test
    public void showsTheTitleAndPageItIsGiven() {
        String url = backend.mainBase() + "agreement.html";
        Intent intent = new Intent(AppApplication.context, MarketWebActivity.class)
                .putExtra("TITLE_CONTENT", "买币").putExtra("WEB_URL", url);
        MarketWebActivity activity = Robolectric.buildActivity(MarketWebActivity.class, intent).setup().get();
        assertEquals("买币", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        // Robolectric's WebView shadow records the last URL passed to it without fetching it.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
