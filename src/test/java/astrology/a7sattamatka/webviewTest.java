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
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class webviewTest {

    private webview activity;
    private ShadowWebView webView;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(webview.class).setup().get();
        webView = shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    @Test
    public void showsSiteWithBridgeAndAsksToNotify() {
        WebView view = activity.findViewById(R.id.webview);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertEquals("http://localhost:8080/", webView.getLastLoadedUrl());
        assertTrue(webView.getJavascriptInterface("Android") instanceof JSBridge);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void pageSubscribesDeviceToEachTopic() {
        JSBridge bridge = (JSBridge) webView.getJavascriptInterface("Android");

        bridge.receiveToken("results");
        bridge.receiveToken("kalyan-night");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics()
                .containsAll(java.util.Arrays.asList("results", "kalyan-night")));
    }
}
