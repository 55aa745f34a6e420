/*
 * Opens ProtocolActivity with the agreement URL from the backend config in the WEB_URL extra. It
 * checks that the WebView loaded exactly that URL and that the top bar shows the agreement title.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProtocolActivityTest extends AppTest {

    @Test
    public void loadsTheAgreementPageItIsGiven() {
        // StartActivity stores the language on every start
        SharedPreferenceUtil.getInstance(AppApplication.context).set("is_chinese", true);
        String url = backend.config.get("agreement_url");
        Intent intent = new Intent(AppApplication.context, ProtocolActivity.class).putExtra("WEB_URL", url);
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // The expected title is the Chinese one because is_chinese was set to true above.
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
    }
}
