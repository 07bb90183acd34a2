package com.master.booster.service.deamon;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.master.booster.ui.MainActivity;
import com.phoneboost.battery.qnql.R;

public class BService extends Service {
    private final static String TAG = "BService";
    private final static String OLD_CHANNEL_ID = "com.phoneboost.battery.qnqlBService.foreggroud";
    public final static String CHANNEL_ID = "com.phoneboost.battery.qnqlBService.foreggroud.new";
    public static final String CHANNEL_NAME = "WidgetToolsService";
    public static int NOTIFICATION_ID = 10003;

    /**
     * 守护服务显示前台通知
     */
    public static void showForeground(Service service) {
        if (service == null)
            return;
        Context ctx = service.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = BService.createChannel(ctx);
                builder = new Notification.Builder(ctx, channelId);
            } else {
                builder = new Notification.Builder(ctx);
            }
            builder.setSmallIcon(R.mipmap.app_icon);
            builder.setContentTitle(ctx.getResources().getString(R.string.hiddentitle));
            builder.setContentText(ctx.getResources().getString(R.string.shouldkeep));
            //设置点进通知之后跳转的页面
            Intent i = new Intent(ctx, MainActivity.class);
            i.putExtra("extra.from", "daemon_notification");
            i.putExtra("extra.to", MainActivity.class.getSimpleName());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent mainPendingIntent = PendingIntent.getActivity(service, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(mainPendingIntent);

            Notification notification = builder.build();
            service.startForeground(NOTIFICATION_ID, notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static String createChannel(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.deleteNotificationChannel(OLD_CHANNEL_ID);
        } catch (Exception ignored) {

        }
        NotificationChannel mChannel = new NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        // Configure the notification channel.
        mChannel.enableVibration(false);
        mChannel.setVibrationPattern(null);
        mChannel.setSound(null, null);
        notificationManager.createNotificationChannel(mChannel);
        return CHANNEL_ID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //前台服务
        showForeground(this);
    }

    // 销毁后重新启动自身
    @Override
    public void onDestroy() {
        super.onDestroy();
        startService(new Intent(getApplicationContext(), BService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        //用于与外部通信(绑定时)的接口
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
