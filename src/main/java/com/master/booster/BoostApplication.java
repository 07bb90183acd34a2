package com.master.booster;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.master.booster.report.auto.PastaReportWorker;
import com.master.booster.service.deamon.BService;
import com.master.booster.ui.MainActivity;
import com.phoneboost.battery.qnql.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import hs.ActivityTracker;
import hs.AdConfig;
import hs.AdEventListener;
import hs.AdManager;
import hs.AdPreloader;
import hs.AdProvider;
import hs.AnalyticsAgent;
import hs.AppEnvironment;
import hs.AppPrefs;
import hs.BackgroundTasks;
import hs.DebugConfig;
import hs.DeviceUtil;
import hs.InterstitialAds;
import hs.LogUtil;
import hs.NativeAdLoader;
import hs.NotificationHelper;
import hs.NrcClient;
import hs.ProcessUtil;
import hs.PushReporter;
import hs.PushSdk;
import hs.SessionTracker;
import hs.StatsReporter;
import hs.ThreadHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class BoostApplication extends Application {
    private static final String logTag = "BoostApplication";

    private static Context appContext;
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        application = this;
        initCrashReport();
        initStatistics();
        initPushSdk();
        AppEnvironment.init(this);
        scheduleReportWorker();
        if (!isMainProcess()) {
            return;
        }
        appContext = getApplicationContext();
        DebugConfig.debug = false;
        ThreadHelper.init();
        AppPrefs.init(this);
        ActivityTracker.getInstance().register(this);
        if (AppPrefs.getInstance(this).isPermanentNotificationEnabled()) {
            NotificationHelper.showPermanentNotification(this);
        }
        recordVersionCode();
        AdPreloader.preload(this);
        BackgroundTasks.start(this);
        try {
            startService(new Intent(this, BService.class));
        } catch (Exception e) {
            LogUtil.e(logTag, "start Pservice fail!");
        }
    }


    private void initPushSdk() {
        PushSdk.init(this, new PushSdk.Config() {
            @Override
            public void onNotificationClick(Message message) {
                MainActivity.startWithEvent(getApplicationContext(), "event_push_sdk");
            }

            @Override
            public String getClientId() {
                return NrcClient.getClientId(BoostApplication.this);
            }

            @Override
            public String getTokenUrl() {
                return "https://push.example/api/notify/token";
            }

            @Override
            public boolean isDebug() {
                return false;
            }
        });
        PushSdk.setReporter(new PushReporter() {
            @Override
            public void report(Context context, String eventName, JSONObject eventData) {
                StatsReporter.getInstance(context).report(eventName, eventData);
            }

            @Override
            public void report(Context context, String eventName, String label) {
                StatsReporter.getInstance(context).report(eventName, label);
            }
        });
    }


    private void initStatistics() {
        final NrcClient.Options nrcConfig = new NrcClient.Options();
        nrcConfig.context = getApplicationContext();
        nrcConfig.debug = false;
        nrcConfig.environment = "prod";
        nrcConfig.pastaUrl = "https://pasta.example";
        nrcConfig.nrcApiUrl = "https://nrcapi.example";
        nrcConfig.logEnabled = false;
        nrcConfig.strictMode = false;
        NrcClient.init(nrcConfig);
        SessionTracker.getInstance(this).start();
        AnalyticsAgent.getInstance().init(appContext, false);
        AdConfig.init(this);
        initAds();
    }


    private void initCrashReport() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = ProcessUtil.getCurrentProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.setUserId(this, NrcClient.getClientId(this));
        CrashReport.putUserData(this, "sn", DeviceUtil.getSerialNumber(this));
        CrashReport.putUserData(this, "nst", this.getPackageManager().getInstallerPackageName(this.getPackageName()));
        if ("chl".equals("mrk")){
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        } else {
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        }

        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
    }


    private void initAds() {
        AdManager.init(BoostApplication.this);
        AdManager.setAdProvider(new AdProvider() {
            @Override
            public void showNativeAd(Activity activity, final ViewGroup adContainer) {
                final ViewGroup adView = (ViewGroup) LayoutInflater.
                    from(activity).inflate(R.layout.layout_ad_container, null);
                adContainer.addView(adView);
                final NativeAdLoader controller = NativeAdLoader.create(activity, 10050);
                controller.setPlacement(10050).setListener(new NativeAdLoader.Listener() {
                    @Override
                    public void onFailed(String status) {
                    }

                    @Override
                    public void onLoaded() {
                        if (adView.getVisibility() == View.GONE) {
                            adView.setVisibility(View.VISIBLE);
                        }
                    }
                }).setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.close();
                        adView.setVisibility(View.GONE);
                    }
                }).show(adView);
            }

            @Override
            public void loadInterstitial(Activity activity) {
                InterstitialAds.load(activity, 10052);
            }

            @Override
            public void showInterstitial(Activity activity) {
                InterstitialAds.show(activity, 10052);
            }

            @Override
            public void loadSecondInterstitial(Activity activity) {
                InterstitialAds.load(activity, 10051);
            }

            @Override
            public void showSecondInterstitial(Activity activity) {
                InterstitialAds.show(activity, 10051);
            }
        });
        AdManager.setEventListener(new AdEventListener() {
            @Override
            public void onEvent(Context context, String group, JSONObject data) {

            }

            @Override
            public void onEvent(Context context, String key, String value) {

            }
        });
    }

    private void recordVersionCode() {
        PackageManager manager = getPackageManager();
        try {
            int version = manager.getPackageInfo(getPackageName(), 0).versionCode;
            final int savedVersion = AppPrefs.getInstance().getSavedVersionCode();
            if (version > savedVersion || savedVersion == -1) {
                AppPrefs.getInstance().setSavedVersionCode(version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Application getAppInstance() {
        return application;
    }

    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == android.os.Process.myPid()) {
                    return getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }


    private void scheduleReportWorker() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();
        final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PastaReportWorker.class, 10800000L, TimeUnit.MILLISECONDS).setConstraints(constraints).build();
        WorkManager workManager = null;
        try {
            workManager = WorkManager.getInstance();
        } catch (Exception ignore) {

        }
        if (null == workManager) {
            try {
                Configuration config = new Configuration.Builder().build();
                WorkManager.initialize(this, config);
            } catch (Exception ignored) {

            }
        }
        try {
            WorkManager.getInstance().enqueueUniquePeriodicWork("pastaReportRequest", ExistingPeriodicWorkPolicy.REPLACE, request);
        } catch (Exception ignored) {

        }
    }

}
