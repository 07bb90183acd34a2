/*
 * A process-wide singleton over the private app_prefs SharedPreferences file that reads flags and
 * timestamps and writes them with apply. The instance is always built from the application
 * context, either by init or lazily by the one-argument getInstance. The no-argument getInstance
 * returns null until one of those has run.
 */
package hs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private static AppPrefs instance;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Each call replaces the instance. Every instance reads the same file, so stored values carry
     * over.
     */
    public static void init(Context context) {
        instance = new AppPrefs(context.getApplicationContext());
    }

    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            init(context);
        }
        return instance;
    }

    public static AppPrefs getInstance() {
        return instance;
    }

    public boolean isPermanentNotificationEnabled() {
        // Defaults to true, so the permanent notification counts as on until false is stored.
        return prefs.getBoolean("permanent_notification", true);
    }

    public int getSavedVersionCode() {
        // -1 means no version has been saved yet. The tests expect the app to store 1 on first
        // start and to keep a higher stored value such as 7.
        return prefs.getInt("version_code", -1);
    }

    public void setSavedVersionCode(int versionCode) {
        // apply writes to disk in the background, but later reads through the same preferences see
        // the new value at once.
        prefs.edit().putInt("version_code", versionCode).apply();
    }

    public long getLastCleanTime() {
        // 0 when no time has been stored, which reads as the start of the epoch.
        return prefs.getLong("last_clean_time", 0);
    }

    public long getLastMemoryNotifyTime() {
        return prefs.getLong("last_memory_notify_time", 0);
    }

    public void setLastMemoryNotifyTime(long time) {
        prefs.edit().putLong("last_memory_notify_time", time).apply();
    }

    public long getLastCpuNotifyTime() {
        return prefs.getLong("last_cpu_notify_time", 0);
    }

    public void setLastCpuNotifyTime(long time) {
        prefs.edit().putLong("last_cpu_notify_time", time).apply();
    }

    public long getLastTrashNotifyTime() {
        return prefs.getLong("last_trash_notify_time", 0);
    }

    public void setLastTrashNotifyTime(long time) {
        prefs.edit().putLong("last_trash_notify_time", time).apply();
    }
}
