/*
 * Checks the home screen as started from the launcher intent. It covers AppController's fonts and
 * speech engine and the six tiles. It also covers the language dialog on first start and from the
 * settings button, the two tiles that only show a toast, the daily reminder from alarm to
 * notification, the banner following the screen's lifecycle, and the screen view reaching
 * analytics. Ad and analytics results are read back from messages logged under the Ads and
 * FirebaseAnalytics tags.
 */
package com.selreno.learnchinese;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selreno.learnchinese.Activities.AppController;
import com.selreno.learnchinese.Activities.RVGridActivity;
import com.selreno.learnchinese.Adapters_DataClass.SettingsSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import static com.selreno.learnchinese.AppScreens.logs;
import static com.selreno.learnchinese.AppScreens.startApp;
import static com.selreno.learnchinese.AppScreens.tapTile;
import static com.selreno.learnchinese.AppScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startLoadsFontsAndSpeechAndShowsTheSixTiles() {
        RVGridActivity home = startApp("ENGLISH");

        assertNotNull(AppController.fontEnglish);
        assertNotNull(AppController.fontUrdu);
        // The test fires the engine's init callback with SUCCESS itself; after it, the engine's
        // language must be simplified Chinese.
        shadowOf(AppController.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.SIMPLIFIED_CHINESE, shadowOf(AppController.tts).getCurrentLanguage());
        RecyclerView grid = home.findViewById(R.id.Rcgridview);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Position 5 is the last of the six tiles, the Tenses tile, checked for its heading, Urdu
        // line and icon resource.
        View tile = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Tenses", text(tile, R.id.tvgridHeading));
        assertEquals("فعل کی گردان", text(tile, R.id.tvgridUrdu));
        ImageView icon = tile.findViewById(R.id.ivgrid);
        assertEquals(R.drawable.tenses, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void firstStartAsksForTheLanguageAndStoresThePick() {
        // With no language stored, the app must open the language dialog at once.
        startApp(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        assertEquals("Select language below:", text(shadowOf(dialog).getCustomTitleView(), R.id.title));
        assertArrayEquals(new CharSequence[] {"English to Chinese ", "Urdu to Chinese "},
                shadowOf(dialog).getItems());
        // The dialog cannot be cancelled, so the user has to pick a language.
        assertFalse(shadowOf(dialog).isCancelable());
        // Item 1 is Urdu to Chinese; the pick is stored as URDU and confirmed by a toast.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("URDU", new SettingsSharedPref(app).getLanguage());
        assertEquals("Language set to URDU", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsReopensTheDialogWithTheStoredChoiceAndRequestsAnInterstitial() {
        RVGridActivity home = startApp("URDU");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Baseline count of Ads messages, so the check below sees only what the settings tap adds.
        int requests = logs("Ads").size();

        home.findViewById(R.id.settingsbutton).performClick();
        // The reopened dialog marks item 1, matching the stored URDU.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        assertEquals(requests + 1, logs("Ads").size());
    }

    @Test
    public void grammarAndTensesTilesSayComingSoon() {
        RVGridActivity home = startApp("ENGLISH");
        tapTile(home, 4);
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record keeps the second check from passing on the toast from tile 4.
        ShadowToast.reset();
        tapTile(home, 5);
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dailyReminderPostsANotificationThatOpensTheApp() {
        startApp("ENGLISH");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.getIntervalMs());

        // Sends the alarm's saved intent as a broadcast, as the system would when the alarm fires,
        // so that AlarmReceiver posts its notification.
        app.sendBroadcast(shadowOf(reminder.operation).getSavedIntent());
        AppScreens.idle();
        Notification notification =
                shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RVGridActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void reminderStaysSingleWhenTheHomeScreenIsBuiltTwice() {
        startApp("ENGLISH");
        startApp("ENGLISH");
        // AlarmManager replaces an alarm whose PendingIntent matches an existing one, so building
        // the home screen twice leaves one reminder.
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    @Test
    public void bannerFollowsTheScreenAndInterstitialsReachTheAdService() {
        // Built without the launcher intent, then paused and destroyed, so the log covers the
        // banner's whole life.
        Robolectric.buildActivity(RVGridActivity.class).setup().pause().destroy();
        // Order matters: the interstitial's first load comes first, then the banner's resume and
        // load, its pause and its destroy.
        assertEquals(Arrays.asList(
                "Interstitial ca-app-pub-3940256099942544/1033173712 loadAd: no fill",
                "Banner resume", "Banner loadAd: no fill", "Banner pause", "Banner destroy"),
                logs("Ads"));
    }

    @Test
    public void homeScreenViewReachesAnalytics() {
        startApp("ENGLISH");
        assertEquals(Arrays.asList("Logging event: screen_view screen_name=Index Activity"),
                logs("FirebaseAnalytics"));
    }
}
