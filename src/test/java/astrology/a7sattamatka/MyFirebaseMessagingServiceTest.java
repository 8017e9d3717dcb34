package astrology.a7sattamatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private MyFirebaseMessagingService service;
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("FCM_NOTIFICATION"));
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-1");

        assertTrue(ShadowLog.getLogsForTag("FCM").stream()
                .anyMatch(log -> log.msg.equals("onNewToken received")));
    }

    @Test
    public void messagePostsNotificationThatOpensWebview() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Result");
        data.put("message", "Open 5 Close 7");

        service.onMessageReceived(new RemoteMessage(data, null, null));

        Notification notification = postedNotification();
        assertEquals("1234", notification.getChannelId());
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
        View view = notification.contentView.apply(service, new FrameLayout(service));
        assertEquals("Result", text(view, R.id.notification_title));
        assertEquals("Open 5 Close 7", text(view, R.id.notification_subtitle));
        assertTrue(text(view, R.id.tv_notification_time).matches("\\d\\d:\\d\\d (AM|PM)"));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(webview.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void eachNotificationStillOpensWebviewAfterAnotherIsTappedBelowAndroid12() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            service.onMessageReceived(new RemoteMessage(new HashMap<>(), null, null));
            service.onMessageReceived(new RemoteMessage(new HashMap<>(), null, null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        StatusBarNotification[] posted =
                service.getSystemService(NotificationManager.class).getActiveNotifications();
        for (StatusBarNotification tapped : new StatusBarNotification[] {posted[0], posted[posted.length - 1]}) {
            tapped.getNotification().contentIntent.send();
            assertEquals(webview.class.getName(),
                    shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void messageIsRebroadcastWithNotificationPartOnlyWhenCarried() {
        Map<String, String> data = new HashMap<>();
        data.put("chat_id", "42");
        data.put("name", "Asha");
        data.put("mobile", "9000000000");

        service.onMessageReceived(new RemoteMessage(data, "Hello", "Body text"));
        service.onMessageReceived(new RemoteMessage(data, null, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, broadcasts.size());
        Intent withPart = broadcasts.get(0);
        assertEquals("42", withPart.getStringExtra("chat_id"));
        assertEquals("Asha", withPart.getStringExtra("name"));
        assertEquals("9000000000", withPart.getStringExtra("mobile"));
        assertEquals("Hello", withPart.getStringExtra("title"));
        assertEquals("Body text", withPart.getStringExtra("body"));
        Intent dataOnly = broadcasts.get(1);
        assertEquals("42", dataOnly.getStringExtra("chat_id"));
        assertTrue(!dataOnly.hasExtra("title") && !dataOnly.hasExtra("body"));
    }

    @Test
    public void emptyDataSendsNoBroadcastButStillNotifies() {
        service.onMessageReceived(new RemoteMessage(new HashMap<>(), "Hello", "Body text"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(broadcasts.isEmpty());
        assertNull(text(postedNotification().contentView.apply(service, new FrameLayout(service)),
                R.id.notification_title));
    }

    private Notification postedNotification() {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals(1, manager.getActiveNotifications().length);
        return manager.getActiveNotifications()[0].getNotification();
    }

    private static String text(View view, int id) {
        CharSequence text = ((TextView) view.findViewById(id)).getText();
        return text.length() == 0 ? null : text.toString();
    }
}
