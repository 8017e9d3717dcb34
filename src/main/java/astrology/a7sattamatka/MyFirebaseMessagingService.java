/*
 * Handles incoming push messages in two steps: it first relays the data payload's chat_id, name
 * and mobile to in-process receivers as a local broadcast, then builds and posts a system
 * notification. The notification's title and text come from the data keys "title" and "message",
 * and tapping it opens the webview class. On Android O and later, a high-importance channel with
 * CHANNEL_ID is registered before posting. Token refreshes are only logged.
 */
package astrology.a7sattamatka;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by the channel-aware builder and the channel created on Android O and later, so
     * notifications post into that channel.
     */
    String CHANNEL_ID = "1234";
    NotificationChannel mChannel;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Logs the event only, not the token value.
        Log.e("FCM", "onNewToken received");
    }
    private static final String TAG ="notifi" ;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Runs before the notification is built, so the broadcast is sent even if the code below
        // throws.
        sendNotification(remoteMessage);
        Log.e("NOTIFICATION", "received : ");
        String chatId = "";

                // Tapping the notification opens the webview class; no extras are added to this
                // intent.
                Intent resultIntent = new Intent(this, webview.class);

                try {
                    Bitmap logoBitmap = BitmapFactory
                            .decodeResource(getResources(),
                                    R.drawable.logo);
                    // Builds a zero-padded "HH:mm" string, e.g. 9:05 becomes "09:05" and 14:30
                    // stays "14:30".
                    Calendar c = Calendar.getInstance();
                    String currTime ="";
                        if (c.get(Calendar.HOUR_OF_DAY) < 10) {
                            currTime += "0" + c.get(Calendar.HOUR_OF_DAY) + ":";
                        } else {
                            currTime += c.get(Calendar.HOUR_OF_DAY) + ":";
                        }
                        if (c.get(Calendar.MINUTE) < 10) {
                            currTime += "0" + c.get(Calendar.MINUTE);
                        } else {
                            currTime += c.get(Calendar.MINUTE);
                        }
                    PendingIntent resultPendingIntent;
                    // From Android 12 on, a PendingIntent must declare its mutability, so
                    // FLAG_IMMUTABLE is used there. Earlier versions use FLAG_UPDATE_CURRENT,
                    // which updates an existing pending intent with request code 0 rather than
                    // creating a new one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        resultPendingIntent = PendingIntent.getActivity(this,
                                0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        resultPendingIntent = PendingIntent.getActivity(this,
                                0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // Fills the custom layout from the data keys "title" and "message"; a missing
                    // key sets null text.
                    RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_custom_view);
                    expandedView.setTextViewText(R.id.notification_title, remoteMessage.getData().get("title"));
                    expandedView.setTextViewText(R.id.notification_subtitle, remoteMessage.getData().get("message"));
                    // Uses 12-hour time with an AM/PM marker in the default locale, e.g. 14:05
                    // shows as "02:05 PM".
                    expandedView.setTextViewText(R.id.tv_notification_time, new SimpleDateFormat("hh:mm aa").format( c.getTime()));

                    NotificationCompat.Builder mBuilder;

                           // The first branch builds a standard notification with big-text style
                           // and the custom view as its content. The other branch builds a
                           // conversation-style notification from the keys "name", "title" and
                           // "body".
                           if (chatId.isEmpty()) {
                            // This constructor takes no channel; the channel id is attached below
                            // on Android O and later.
                            mBuilder = new NotificationCompat.Builder(this)
                                    .setAutoCancel(true)
                                    .setContentTitle(remoteMessage.getData().get("title"))

                                    .setSmallIcon(R.drawable.logo)
                                    .setLargeIcon(logoBitmap)
                                    .setContentIntent(resultPendingIntent)
                                    .setContentText(remoteMessage.getData().get("message"));


                            // Each setDefaults call replaces the earlier value, so the flags are
                            // combined in one call.
                            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
                            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("message")));
                            mBuilder.setContent(expandedView).build();
                        } else {
                            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.drawable.logo)
                                    .setLargeIcon(logoBitmap)
                                    .setContentIntent(resultPendingIntent);

                            String senderName = remoteMessage.getData().get("name");
                            NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(senderName)
                                    .setConversationTitle(remoteMessage.getData().get("title"));

                            messagingStyle.addMessage(remoteMessage.getData().get("body"), System.currentTimeMillis(), senderName);

                            mBuilder.setStyle(messagingStyle);

                            mBuilder.setDefaults(Notification.DEFAULT_ALL);
                            mBuilder.build();

                        }



                // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998. A fresh id makes
                // each message post as a separate notification instead of replacing the previous
                // one, though two messages can draw the same id.
                int notificationId = new Random().nextInt(8999) + 1000;
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist only from Android O. Creating a channel whose id already exists
                // keeps the user's settings for it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    CharSequence name = "Channel human readable title";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mNotificationManager.createNotificationChannel(channel);
                    mBuilder.setChannelId(CHANNEL_ID);
                }


                // The builder is built again here, so the channel id set above is part of the
                // posted notification.
                mNotificationManager.notify(notificationId, mBuilder.build());

            } catch (Exception e) {
                // Any failure while decoding the logo, building or posting is logged here, and the
                // message then produces no notification.
                Log.i("GCMIntentService", "Exception generateNotificationCustomView : = " + e.getMessage());
            }

        }


        /**
         * Relays the message to in-process receivers registered for the action "FCM_NOTIFICATION".
         */
        private void sendNotification(RemoteMessage remoteMessage) {

        // Messages with no data entries send no broadcast. Title and body extras are added only
        // when a notification payload is also present.
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            Intent intent = new Intent("FCM_NOTIFICATION");
            if (remoteMessage.getNotification() != null) {
                intent.putExtra("title", remoteMessage.getNotification().getTitle());
                intent.putExtra("body", remoteMessage.getNotification().getBody());
            }

            // Add any additional data from the message
            String chatId = remoteMessage.getData().get("chat_id");
            String name = remoteMessage.getData().get("name");
            String mobile = remoteMessage.getData().get("mobile");

            // Keys absent from the data map are put as null extras.
            intent.putExtra("chat_id", chatId);
            intent.putExtra("name", name);
            intent.putExtra("mobile", mobile);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

}
