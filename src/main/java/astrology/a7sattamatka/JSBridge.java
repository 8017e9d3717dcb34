/*
 * Exposes receiveToken to JavaScript running in a WebView; it subscribes this device to a
 * messaging topic named by the passed string, and the completion listener takes no action.
 */
package astrology.a7sattamatka;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.firebase.messaging.FirebaseMessaging;

public class JSBridge   {

     private final Context context;
    public JSBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void receiveToken(String token) {

        FirebaseMessaging.getInstance().subscribeToTopic(token)
                .addOnCompleteListener(task -> {
                });
    }

}
