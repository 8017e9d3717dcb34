package astrology.a7sattamatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class webviewTest {

    private webview activity;
    private WebView webView;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(webview.class).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    @Test
    public void showsSiteWithBridgeAndAsksToNotify() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("http://localhost:8080/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof JSBridge);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void pageSubscribesDeviceToEachTopic() {
        JSBridge bridge = (JSBridge) shadowOf(webView).getJavascriptInterface("Android");

        bridge.receiveToken("results");
        bridge.receiveToken("kalyan-night");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics()
                .containsAll(Arrays.asList("results", "kalyan-night")));
    }
}
