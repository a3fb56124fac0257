/*
 * Drives the messaging service's message and token callbacks under Robolectric: notification
 * fields must be filled from gcm.n keys, the image must be fetched once from a loopback server,
 * and a new token must be broadcast to the app's own package.
 */
package com.dallalor.mansori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class FcmTest {

    @Test
    public void messageRunsUpToTheHiddenServiceName() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Thread-safe list, because the server's handler thread adds to it while the test thread
        // later reads it.
        List<String> served = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress for the
        // image URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", ex -> {
            served.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        // Registers Picasso's content provider, which Picasso relies on to obtain a Context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Fcm fcm = Robolectric.setupService(Fcm.class);
        Bundle data = new Bundle();
        String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png";
        // Every key starts with google. or gcm., so getDataMap would return an empty map for this
        // message.
        String[][] keys = {{"google.message_id", "m1"}, {"google.c.sender.id", "42"}, {"gcm.n.e", "1"},
                {"gcm.n.title", "Hi"}, {"gcm.n.body", "There"}, {"gcm.n.image", image}};
        for (String[] key : keys) {
            data.putString(key[0], key[1]);
        }
        RemoteMessage message = new RemoteMessage(data);
        Throwable[] error = new Throwable[1];
        // Runs off the test thread; any throwable is stored in a one-slot array because a lambda
        // cannot assign a local variable.
        Thread worker = new Thread(() -> {
            try {
                fcm.onMessageReceived(message);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        worker.start();
        // Waits at most 20 seconds; join also makes error[0], written by the worker, visible here.
        worker.join(20000);
        server.stop(0);
        assertEquals("Hi", message.notification.title);
        assertEquals("There", message.notification.body);
        assertEquals(List.of("/p.png"), served);
        assertNotNull(fcm.getSystemService(NotificationManager.class).getNotificationChannel(""));
        // the hidden service name (Fcm.java:383) makes getSystemService("") null: notify throws (Fcm.java:386)
        assertEquals(NullPointerException.class, error[0].getClass());
        // The top stack frame must be onMessageReceived itself, not a callee.
        assertEquals("onMessageReceived", error[0].getStackTrace()[0].getMethodName());
    }

    @Test
    public void messageWithoutSenderIdStillBuildsItsNotification() {
        // No image key and no server this time, so the call is made on the test thread directly.
        Fcm fcm = Robolectric.setupService(Fcm.class);
        Bundle data = new Bundle();
        data.putString("google.message_id", "m2");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Hi");
        RemoteMessage message = new RemoteMessage(data);
        // it still stops at the hidden service name's notify (Fcm.java:386)
        assertThrows(NullPointerException.class, () -> fcm.onMessageReceived(message));
        // title is checked after the throw, so it must be set before the failing step.
        assertEquals("Hi", message.notification.title);
    }

    @Test
    public void newTokenIsBroadcastToTheApp() {
        Robolectric.setupService(Fcm.class).onNewToken("t1");
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The broadcast is limited to the app's own package and carries the token as the token
        // extra.
        assertEquals("com.dallalor.mansori", sent.getPackage());
        assertEquals("t1", sent.getStringExtra("token"));
    }
}
