/*
 * Checks the ACRA crash reporting the app configures. The first test hands ACRA an exception,
 * reads the configuration it passes to its dialog activity, checks format, logcat filter, dialog
 * texts and HTTP target, then shows the dialog, confirms it and waits for the send job. The second
 * test builds a notification configuration directly through ACRA's plugin builders.
 */
package pl.pridaro.esystaxi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import org.acra.ACRA;
import org.acra.config.ConfigUtils;
import org.acra.config.CoreConfiguration;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.DialogConfiguration;
import org.acra.config.HttpSenderConfiguration;
import org.acra.config.NotificationConfiguration;
import org.acra.config.NotificationConfigurationBuilder;
import org.acra.data.StringFormat;
import org.acra.dialog.CrashReportDialog;
import org.acra.interaction.DialogInteraction;
import org.acra.sender.HttpSender;
import org.acra.sender.JobSenderService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void aCrashAsksTheUserInTheAppsDialogThenSchedulesTheHttpReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reporting a handled exception goes through the dialog interaction, which starts
        // CrashReportDialog rather than sending.
        ACRA.getErrorReporter().handleException(new IllegalStateException("test crash"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportDialog.class.getName(), intent.getComponent().getClassName());
        // The full configuration travels serialized in the intent, so these checks see exactly
        // what the dialog receives.
        CoreConfiguration config = (CoreConfiguration) intent.getSerializableExtra(DialogInteraction.EXTRA_REPORT_CONFIG);
        assertEquals(StringFormat.JSON, config.reportFormat());
        assertEquals(BuildConfig.class, config.buildConfigClass());
        // The logcat arguments must keep this tag-and-level filter.
        assertTrue(config.logcatArguments().contains("esysTaxiClientWWWAnd:D"));
        DialogConfiguration dialog = ConfigUtils.getPluginConfiguration(config, DialogConfiguration.class);
        assertTrue(dialog.enabled());
        assertEquals(app.getString(R.string.crash_dialog_text), dialog.text());
        assertEquals(app.getString(R.string.app_name), dialog.title());
        assertEquals(app.getString(R.string.crash_dialog_comment_prompt), dialog.commentPrompt());
        assertEquals(android.R.drawable.ic_dialog_info, dialog.resIcon());
        assertEquals(R.style.ESYSCrashDialog, dialog.resTheme());
        HttpSenderConfiguration http = ConfigUtils.getPluginConfiguration(config, HttpSenderConfiguration.class);
        assertEquals(HttpSender.Method.POST, http.httpMethod());
        assertEquals("https://bugs.vendor.example/collect/esystaxi-client-www-android/", http.uri());

        // Building the dialog activity from the same intent shows an AlertDialog whose title and
        // visible text come from the checked strings.
        Robolectric.buildActivity(CrashReportDialog.class, intent).setup();
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getTitle().toString());
        String shownText = ShadowView.innerText(shown.getWindow().getDecorView());
        assertTrue(shownText.contains(app.getString(R.string.crash_dialog_text)));
        assertTrue(shownText.contains(app.getString(R.string.crash_dialog_comment_prompt)));
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The user's OK hands the report to ACRA's sender, scheduled on a thread of its own.
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each round;
        // if no job appears, get(0) below fails.
        for (int i = 0; i < 100 && scheduler.getAllPendingJobs().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(JobSenderService.class.getName(),
                scheduler.getAllPendingJobs().get(0).getService().getClassName());
    }

    @Test
    public void acraPluginLoadingBuildsTheNotificationConfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh builder, separate from the app's own ACRA setup.
        CoreConfigurationBuilder core = new CoreConfigurationBuilder(app);
        NotificationConfigurationBuilder builder =
                core.getPluginConfigurationBuilder(NotificationConfigurationBuilder.class);
        // The title is given as a resource id and read back as its resolved string.
        builder.setResTitle(R.string.app_name).setText("Report the crash?");

        NotificationConfiguration notification =
                ConfigUtils.getPluginConfiguration(core.build(), NotificationConfiguration.class);
        assertEquals(app.getString(R.string.app_name), notification.title());
        assertEquals("Report the crash?", notification.text());
        // Title and text alone leave the notification plugin disabled.
        assertFalse(notification.enabled());

        // The builder stays attached to core, so changes made after the first build appear in the
        // next build.
        builder.setChannelName("Crashes").setEnabled(true);
        assertTrue(ConfigUtils.getPluginConfiguration(core.build(), NotificationConfiguration.class).enabled());
    }
}
