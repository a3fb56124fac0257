// Stand-in for the push host's FirebaseMessagingService (outside SDK, not served here): a Service whose
// handleIntent hands the intent's extras to onMessageReceived as a RemoteMessage, off the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.RemoteMessage;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            handleIntent(intent);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unlike Firebase, this ignores the intent action, so token intents also reach
     * onMessageReceived, never onNewToken.
     */
    public void handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
