/*
 * Sets up ACRA crash reporting when the process starts and lazily provides the Matomo tracker that
 * activities reach through `getTracker`. The annotations make ACRA send JSON reports by HTTP POST,
 * with recent logcat lines attached. `onCreate` adds the toast and crash dialog texts at runtime.
 */
package pl.pridaro.esystaxi.client;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.AcraCore;
import org.acra.annotation.AcraHttpSender;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.DialogConfigurationBuilder;
import org.acra.config.ToastConfigurationBuilder;
import org.acra.data.StringFormat;
import org.acra.sender.HttpSender;
import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

/**
 * The logcat arguments take the last 500 lines in threadtime format, keep ActivityManager at info,
 * the app tag and ACRA at debug, and silence everything else.
 */
@AcraCore(buildConfigClass = BuildConfig.class,
        logcatArguments = {"-t", "500", "-v", "threadtime","ActivityManager:I",  "esysTaxiClientWWWAnd:D", "ACRA:D", "*:S"}, reportFormat = StringFormat.JSON)

@AcraHttpSender(httpMethod = HttpSender.Method.POST, uri = "https://bugs.vendor.example/collect/esystaxi-client-www-android/")

public class ClientApplication extends Application {
    @Override
    public void onCreate() {
        // The builder reads the annotations on this class; the plugin settings below are added on
        // top of them.
        final CoreConfigurationBuilder builder = new CoreConfigurationBuilder(this);
        builder.getPluginConfigurationBuilder(ToastConfigurationBuilder.class)
                .setResText(R.string.crash_toast_text);
        builder.getPluginConfigurationBuilder(DialogConfigurationBuilder.class)
                .setResText(R.string.crash_dialog_text)
                .setResIcon(android.R.drawable.ic_dialog_info)
                .setResTitle(R.string.app_name)
                .setResCommentPrompt(R.string.crash_dialog_comment_prompt)
                .setResTheme(R.style.ESYSCrashDialog)
                .setEnabled(true);

        // Runs before `super.onCreate`, so the crash handler is in place before the rest of
        // application startup.
        ACRA.init(this, builder);
        super.onCreate();
    }

        // Null until the first `getTracker` call.
        private Tracker tracker;

        // `synchronized` makes concurrent first calls build only one tracker; every later call
        // returns that same instance.
        synchronized public Tracker getTracker() {
            if (tracker == null) {
                String url_tr = "https://pk.vendor.example/pk.php";
                int siteId    = 1;
                TrackerBuilder builder = TrackerBuilder.createDefault(url_tr, siteId);
                tracker = builder.build(Matomo.getInstance(this));
            }
            return tracker;
        }
    }
