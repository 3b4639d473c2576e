package com.renvovel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.android.controller.ActivityController;

/** The drawer's way into a section of MainActivity, and a tap on a row of a list, as a user does. */
public final class Sections {
    private Sections() {
    }

    /** Selects a drawer item as NavigationDrawerFragment does and returns the section shown. */
    public static Fragment open(MainActivity main, int item) {
        shadowOf(main).clearNextStartedActivities();
        main.onItemSelected(3, item, null, null);
        Host.idle(30);
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
    }

    /** Taps row {@code position} of the list and idles. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        Host.idle(10);
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first row of the list that answers a tap (titles and spacers don't), and idles. */
    public static void tapFirstItem(RecyclerView list) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            if (row.hasOnClickListeners()) {
                row.performClick();
                Host.idle(10);
                return;
            }
        }
        throw new AssertionError("no row answers a tap");
    }

    /** The class name of the next activity the app started from {@code main}, or "". */
    public static String nextStarted(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        for (int i = 0; i < 40 && next == null; i++) { // started once the server or a background task answers
            Host.idle(5);
            next = shadowOf(from).getNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
    }
}
