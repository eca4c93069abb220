/*
 * Gives every activity in the app a shared base: a `context` reference set in `onCreate`, an
 * optional busy-indicator view, delayed show/hide and delayed `finish()` through one handler,
 * access to the application's tracker, and logging under one tag. Subclasses assign `base_working`
 * and `toolbar` themselves; until then `setWorking` does nothing.
 */
package pl.pridaro.esystaxi.client;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.matomo.sdk.Tracker;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    /**
     * The same tag is kept at debug level by the logcat filter in `ClientApplication`, so these
     * lines end up in crash reports.
     */
    final static   String  TAG = "esysTaxiClientWWWAnd";
    protected BaseActivity   context;
    protected Toolbar        toolbar;
    protected Toolbar        toolbar_bottom;

    /**
     * `new Handler()` binds to the looper of the thread that constructs the activity, the main
     * thread, so delayed runnables may touch views.
     */
    final Handler handler      = new Handler();
    /**
     * `getClass()` gives the runtime subclass, so a `ClientActivity` logs as "ClientActivity:
     * ...".
     */
    final String  class_name   = getClass().getSimpleName();


    /**
     * While this stays null, `setWorking` calls are silently ignored.
     */
    protected View           base_working = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setWorking(boolean status) {
        if (base_working != null) {
            if (status) {
                base_working.setVisibility(View.VISIBLE);
                base_working.invalidate();
            } else {
                base_working.setVisibility(View.GONE);
                base_working.invalidate();
            }
        }
    }

    /**
     * `timeout` is in milliseconds; the runnable goes through the shared handler.
     */
    protected void setWorkingDelayed(final boolean status, long timeout) {
        handler.postDelayed(() -> setWorking( status), timeout);
    }

    public void setWorkingDelayed(final boolean status) {
        setWorkingDelayed(status,2000);
    }

    protected void finishDelayed(long timeout) {
        handler.postDelayed(() -> finish(), timeout);
    }

    protected void finishDelayed() {
        finishDelayed(2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The cast requires the manifest's application class to be `ClientApplication`; any other
     * class throws `ClassCastException`.
     */
    Tracker getTracker() {
        return ((ClientApplication) getApplication()).getTracker();
    }

    protected void logi(Object log) {
        Log.i(TAG, class_name + ": " + log);
    }

    protected void loge(String log) {
        Log.e(TAG, class_name + ": " + log);
    }

    protected void loge(String log, Throwable err) {
        Log.e(TAG, class_name + ": " + log, err);
    }


    /**
     * Logs only when `BuildConfig.DEBUG` is true, which it is not in the release build shown.
     */
    public void logd(Object log) {
        if(BuildConfig.DEBUG) Log.d(TAG, class_name + ": " + log);
    }
}
