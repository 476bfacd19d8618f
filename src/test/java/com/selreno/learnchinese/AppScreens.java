package com.selreno.learnchinese;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selreno.learnchinese.Activities.AllActivity;
import com.selreno.learnchinese.Activities.RVGridActivity;
import com.selreno.learnchinese.Adapters_DataClass.SettingsSharedPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user: start the app from its launcher intent, tap, read the screen.
 */
final class AppScreens {

    private AppScreens() {
    }

    /** Starts the launcher activity with the language stored, or none when null. */
    static RVGridActivity startApp(String language) {
        Application app = RuntimeEnvironment.getApplication();
        if (language != null) {
            new SettingsSharedPref(app).setLanguage(language);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        RVGridActivity home = Robolectric.buildActivity(RVGridActivity.class, launch).setup().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapTile(RVGridActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.Rcgridview);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> startStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    static <T extends Activity> T openStarted() throws ClassNotFoundException {
        return AppScreens.<T>startStarted().get();
    }

    /** Opens the tile's list from the home screen. */
    static AllActivity openTile(String language, int tile) throws ClassNotFoundException {
        tapTile(startApp(language), tile);
        return openStarted();
    }

    /** Taps the row of an AllActivity list; the screen that it starts is then startStarted's. */
    static void tapRow(AllActivity list, int position) {
        row(list, R.id.allListview, position).findViewById(R.id.relativeLayoutAll).performClick();
    }

    /** The row at position of a screen's list, as the list's adapter binds it. */
    static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    static int rowCount(Activity screen, int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter().getCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
