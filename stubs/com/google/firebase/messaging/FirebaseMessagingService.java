// Stand-in for the push service's receiving end (firebase-messaging is served by no registry here):
// an Android service whose two hooks the app overrides; the push service calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called when the push service hands this device a new token. */
    public void onNewToken(String token) {
    }

    /** Called for each message that the push service delivers to this device. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
