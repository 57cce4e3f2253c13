/*
 * Helpers that run the app's screens as a user would: open an Activity from an Intent, click
 * views, type into fields, pick dates in the picker a button shows, and follow each started Intent
 * to the next screen. Every screen comes from Robolectric's buildActivity, so a started activity
 * is only recorded until next opens it.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Drives the app's screens as a user does: from the launcher, clicking, typing and picking dates.
class Screens {
    static final String PACKAGE = "cpl.calculadora.hp.calculadoradeprestacioneslaborales";

    /**
     * Finds the launcher activity through the package manager, so flows start wherever the
     * manifest says the app starts.
     */
    static Activity home() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher entry", info);
        main.setClassName(PACKAGE, info.activityInfo.name);
        return open(main);
    }

    static Activity open(Intent intent) throws Exception {
        // Loads the class named by the Intent's component, so only explicit Intents can be opened;
        // setup takes the Activity through create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        return open(new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen));
    }

    // The screen that the last click started.
    static Activity next() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", started);
        return open(started);
    }

    /**
     * Clicks each id on the screen reached so far and moves to the screen it started, failing if a
     * click starts nothing.
     */
    static Activity go(Activity from, int... ids) throws Exception {
        for (int id : ids) {
            from.findViewById(id).performClick();
            from = next();
        }
        return from;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Picks a date (month from 1) in the picker that the date button opens.
    static void date(Activity screen, int buttonId, int year, int month, int day) {
        click(screen, buttonId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, hence month - 1.
        dialog.updateDate(year, month - 1, day);
        // Pressing the positive button hands the date to the screen's own listener, as a user's OK
        // would.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    // Picks the entry date, then the exit date.
    static void dates(Activity screen, int entryYear, int entryMonth, int entryDay, int exitYear, int exitMonth, int exitDay) {
        date(screen, R.id.ibFechaIngreso, entryYear, entryMonth, entryDay);
        date(screen, R.id.ibFechaSalida, exitYear, exitMonth, exitDay);
    }

    // The body of the mail that the mail button starts.
    static String mail(Activity result) {
        click(result, R.id.ibCorreo);
        return shadowOf(result).getNextStartedActivityForResult().intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
    }

    /**
     * Returns the latest toast of the test, so a click that shows none leaves the earlier text in
     * place.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
