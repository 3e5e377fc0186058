package com.bytedance.live.sdk.player.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.vo.NotificationInfo;

/**
 * Keeps the process in the foreground while the viewer is co-hosting and the room page is in the
 * background; shows the host app's co-hosting notification (CustomSettings), or a plain one.
 */
public class KeepLiveService extends Service {
    private static final String CHANNEL_ID = "tvu_keep_live";
    private static final int NOTIFICATION_ID = 0x7f0a1;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.tvu_keep_live_channel),
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationInfo info = CustomSettings.Holder.mSettings.getAudienceLinkNotification();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(info != null ? info.getTitle() : getString(R.string.tvu_keep_live_title))
                .setContentText(info != null ? info.getContent() : null)
                .setSmallIcon(info != null && info.getSmallIcon() != 0 ? info.getSmallIcon() : R.mipmap.tvu_living_icon)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
