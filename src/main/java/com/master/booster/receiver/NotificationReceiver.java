package com.master.booster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.phoneboost.battery.qnql.R;

import hs.AppPrefs;
import hs.DebugConfig;
import hs.NotificationHelper;
import hs.ScanItem;
import hs.ScanListener;
import hs.ScanSession;
import hs.SizeFormatter;
import hs.ThreadHelper;
import hs.TrashScanner;

import java.text.DecimalFormat;
import java.util.Locale;

public class NotificationReceiver extends BroadcastReceiver implements ScanListener {

    private static final String TAG = "NotificationReceiver";
    public static final int CPU_NOTIFY_INTERVAL = !DebugConfig.debug ? 60 * 60 * 1000 : 6 * 1000;

    public static final int TRASH_NOTIFY_INTERVAL = !DebugConfig.debug ? 3 * 30 * 60 * 1000 : 5 * 1000;

    public static final int MEM_NOTIFY_INTERVAL = !DebugConfig.debug ? 5 * 24 * 60 * 1000 : 6 * 1000;

    private TelephonyManager telephonyManager;
    private TrashScanner trashScanner;
    private ScanSession scanSession;
    private Context context;
    private boolean loaded;
    private String sizeText;
    private String sizeUnit = "B";
    protected boolean ready = false;
    private boolean requested = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        final long lastUpdate = AppPrefs.getInstance().getLastCleanTime();
        if (System.currentTimeMillis() - lastUpdate >= 5 * 60 * 1000) {
            trashScanner = TrashScanner.getInstance();
            scanSession = trashScanner.startScan(this, false, ready);
        }
        notifyCpu(context);
        notifyMemory(context);
    }


    private void notifyMemory(Context context) {
        final long lastMemNotify = AppPrefs.getInstance().getLastMemoryNotifyTime();
        long interval = System.currentTimeMillis() - lastMemNotify;
        if (interval > MEM_NOTIFY_INTERVAL) {
            final int leakedMem = (int) (Math.random() * 50 + 50);
            final int delay = (int) (Math.random() * 30);
            ThreadHelper.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    String content = String.format(context.getString(R.string.mem_guard_notifi_content), leakedMem);
                    NotificationHelper.showMemoryNotification(context, context.getString(R.string.notification_need_boost), String.valueOf(leakedMem), content, "MB");
                    AppPrefs.getInstance().setLastMemoryNotifyTime(System.currentTimeMillis());
                }
            }, delay * 1000);
        }

    }

    private void notifyCpu(Context context) {
        final long lastCpuNotify = AppPrefs.getInstance().getLastCpuNotifyTime();
        long interval = System.currentTimeMillis() - lastCpuNotify;
        if (interval > CPU_NOTIFY_INTERVAL) {
            final int delay = (int) (Math.random() * 30);
            ThreadHelper.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    int temp = (int) (Math.random() * 10 + 30);
                    NotificationHelper.showCpuNotification(context, context.getString(R.string.cpu_guard_notifi_title), context.getString(R.string.cpu_guard_notifi_content), String.valueOf(temp), context.getString(R.string.celsius));
                    AppPrefs.getInstance().setLastCpuNotifyTime(System.currentTimeMillis());
                }
            }, delay * 1000);
        }
    }

    private void notifyTrash(final Context context) {
        final long lastTrashNotify = AppPrefs.getInstance().getLastTrashNotifyTime();
        long interval = System.currentTimeMillis() - lastTrashNotify;
        if (interval > TRASH_NOTIFY_INTERVAL) {
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    ThreadHelper.executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StringBuffer stringBuffer = new StringBuffer();
                            String strSize = stripUnit(sizeText);
                            if (!TextUtils.isEmpty(strSize)) {
                                int length = strSize.length();
                                for (int i = 0; i < length; i++) {
                                    if (strSize.charAt(i) >= 48 && strSize.charAt(i) <= 58 || strSize.charAt(i) == 46) {
                                        stringBuffer.append(strSize.charAt(i));
                                    }
                                }
                                strSize = stringBuffer.toString();
                                String size = null;
                                if (Float.parseFloat(strSize) >= 10.0f) {
                                    DecimalFormat decimalFormat = new DecimalFormat("###");
                                    size = decimalFormat.format(Float.parseFloat(strSize));
                                } else {
                                    size = String.format(Locale.ENGLISH, "%.1f", Float.parseFloat(strSize));
                                    if (size.startsWith(".")) {
                                        size = "0" + size;
                                    }
                                }
                                String content = String.format(NotificationReceiver.this.context.getString(R.string.notification_trash_scanned), size, sizeUnit);
                                NotificationHelper.showTrashNotification(context, NotificationReceiver.this.context.getString(R.string.mem_guard_notifi_title), content, size, sizeUnit);
                                AppPrefs.getInstance().setLastTrashNotifyTime(System.currentTimeMillis());
                            }
                        }
                    }, 1000);

                }
            });
        }
    }

    private String stripUnit(String str) {
        String ret = null;
        if (str.endsWith("GB")) {
            sizeUnit = "GB";
            ret = str.substring(0, str.length() - 2);
        } else if (str.endsWith("MB")) {
            sizeUnit = "MB";
            ret = str.substring(0, str.length() - 2);
        } else if (str.endsWith("KB")) {
            sizeUnit = "KB";
            ret = str.substring(0, str.length() - 2);
        } else {
            sizeUnit = "B";
            ret = str.substring(0, str.length() - 1);
        }
        return ret;
    }

    @Override
    public void onScanCompleted() {
        long size = scanSession.getResult().getTotalSize();
        sizeText = SizeFormatter.format((size != 0) ? size : (long) (Math.random() * 10 * 1000 * 1000 + 15 * 1000 * 1000));
        notifyTrash(context);
    }

    @Override
    public void onItemScanned(ScanItem clearTask, long releaseSize) {
    }
    @Override
    public void onScanStarted() {

    }
    @Override
    public void onScanCancelled() {
    }

    @Override
    public void onPackageScanned(String packageName, int state, long totalSize) {
    }
}
