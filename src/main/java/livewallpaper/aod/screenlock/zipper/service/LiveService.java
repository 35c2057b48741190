/*
 * Foreground service that keeps a screen on/off broadcast receiver registered for as long as it
 * lives. onCreate posts an ongoing low-importance notification, enters the foreground, then
 * registers the receiver; onDestroy unregisters it. Binding is not supported.
 */
package livewallpaper.aod.screenlock.zipper.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import app.receiver.MultiplexReceiver;

/**
 * Foreground service that listens for the screen turning off and on (receiver kind 2).
 */
public final class LiveService extends Service {
    private static final String CHANNEL = "zipper_lock";
    public MultiplexReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist from API 26 on; older versions post the notification without
        // one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, getString(R.string.lock_channel), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                .setContentTitle(getString(R.string.lock_channel))
                .setContentText(getString(R.string.lock_notification))
                .setOngoing(true)
                .build();
        // startForeground needs a non-zero notification id, here 1.
        startForeground(1, notification);
        receiver = new MultiplexReceiver(this, 2);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Screen on/off broadcasts reach only receivers registered in code, so the receiver is
        // registered here and lives as long as the service does.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
