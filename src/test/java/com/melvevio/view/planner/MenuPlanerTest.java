/*
 * Tests the menu planner screen and the calendar helpers behind it against the stub server. The
 * planner tests start the app through Host, log in, make the user PRO where needed and drain the
 * activities started so far. They then select the planner in the drawer and build MenuPlaner from
 * the intent that selection starts. Pages of the planner's ViewPager2 are found by the
 * f-plus-position tags its adapter gives its fragments, and the main looper runs through Host.idle
 * or Host.until while HTTP and database work answer. The calendar tests call CalendarUtils
 * directly through callbacks and check week ends, month grids and CalendarAdapter's marks and
 * taps.
 */
package com.melvevio.view.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvevio.Utils.CalendarUtils;
import com.melvevio.adapter.planner.CalendarAdapter;
import com.melvevio.data.Models.menu_planner.CalendarDates;
import com.melvevio.data.Models.menu_planner.Planner;
import com.melvevio.stubserver.StubServer;
import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The menu planner: its PRO check, and a PRO user's own menu, generated and saved. */
@RunWith(RobolectricTestRunner.class)
public class MenuPlanerTest {

    /**
     * Without makePro the logged-in user is not PRO, so the planner must hand over to the
     * subscription screen and close itself.
     */
    @Test
    public void aUserWhoIsNotProIsSentToTheSubscription() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        // getNextStartedActivity removes the intent it returns, so looping until null leaves only
        // what the drawer starts next.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens opened before
        }
        main.onItemSelected(0, R.id.menu_planner, null, null);
        Intent intent = shadowOf(main).getNextStartedActivity();

        // setup runs create, start and resume; the idle steps then let the PRO check answer before
        // the assertions.
        Activity planner = Robolectric.buildActivity(MenuPlaner.class, intent).setup().get();
        Host.idle(10);

        assertEquals(ActivationSubscription.class.getName(),
                shadowOf(planner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(planner.isFinishing());
    }

    @Test
    public void anOwnMenuIsGeneratedAndSavedForTheCheckedDay() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        Host.makePro(main);
        // Called only to empty the started-activity queue, so the next intent read is the
        // planner's.
        Host.startedActivities();
        main.onItemSelected(0, R.id.menu_planner, null, null);
        MenuPlaner planner = Robolectric.buildActivity(MenuPlaner.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager2) planner.findViewById(R.id.view_pager_planner)).setCurrentItem(2, false);
        // Ten idle steps let the pager create the fragment of the page just selected before it is
        // looked up by tag.
        Host.idle(10);
        // f2 is the tag ViewPager2's adapter gives the fragment at position 2, the page selected
        // above.
        PlannerOwnMenu own = (PlannerOwnMenu) planner.getSupportFragmentManager().findFragmentByTag("f2");

        ((CheckBox) own.binding.mealsOfWeek.getRoot().findViewWithTag("column_1").findViewWithTag("lunch")).setChecked(true);
        // Generation answers in the background; the list is filled only when the answer reaches
        // the main looper, hence the wait below.
        own.binding.btnIngredientsGetMenu.performClick();
        Host.until(() -> own.binding.generatedMenus.getChildCount() > 0);
        assertEquals(1, own.binding.generatedMenus.getChildCount()); // one lunch: the first recipe ready in 30 minutes
        TextView meal = own.binding.generatedMenus.getChildAt(0).findViewById(R.id.title_meal_recipe);
        assertEquals("Gazpacho andaluz", meal.getText().toString());
        // The save reaches the stub server asynchronously, so the user's list in the store is
        // polled until an entry appears.
        planner.findViewById(R.id.add_menus).performClick();
        List<JsonObject> saved = StubServer.store().plannerOf("lucia@ejemplo.es");
        Host.until(() -> !saved.isEmpty());
        assertEquals(LocalDate.now().toString(), saved.get(0).get("day").getAsString()); // the first column is today
    }

    @Test
    public void theCalendarLaysOutWeeksAndMonthsOfAnyYear() {
        Host.startApp();
        // Java lambdas cannot assign local variables, so each callback writes its week end into a
        // slot of this array.
        String[] end = new String[2];
        // Both starting days are Mondays, so each week ends six days later on a Sunday: the first
        // crosses into the next month, the second into the next year.
        CalendarUtils.INSTANCE.getWeek(new GregorianCalendar(2026, Calendar.SEPTEMBER, 28), "", false, w -> { end[0] = w.getEndDate(); return Unit.INSTANCE; });
        CalendarUtils.INSTANCE.getWeek(new GregorianCalendar(2026, Calendar.DECEMBER, 28), "", false, w -> { end[1] = w.getEndDate(); return Unit.INSTANCE; });
        assertEquals("2026-10-04", end[0]);
        assertEquals("2027-01-03", end[1]);

        List<List<String>> months = new java.util.ArrayList<>();
        // Days outside the month carry a b prefix before their number; five greyed days fill the
        // row before the month's first day, which is a Friday, so rows start on Sunday.
        CalendarUtils.INSTANCE.getMonthWhitDays(new GregorianCalendar(2027, Calendar.JANUARY, 15), m -> { months.add(m.getDays()); return Unit.INSTANCE; });
        CalendarUtils.INSTANCE.getMonthWhitDays(new GregorianCalendar(2028, Calendar.FEBRUARY, 15), m -> { months.add(m.getDays()); return Unit.INSTANCE; });
        assertEquals(List.of("b27", "b28", "b29", "b30", "b31", "1"), months.get(0).subList(0, 6)); // 1 January 2027 is a Friday
        assertTrue(months.get(1).contains("29")); // 2028 is a leap year
    }

    @Test
    public void aWeekThatRunsIntoTheNextMonthMarksAndNamesThatMonthsDays() {
        MainActivity activity = Host.startApp().get();
        CalendarDates[] week = new CalendarDates[1];
        // Same crossing week as above, running from the 28th into the next month.
        CalendarUtils.INSTANCE.getWeek(new GregorianCalendar(2026, Calendar.SEPTEMBER, 28), "", false, w -> { week[0] = w; return Unit.INSTANCE; });
        // One planned meal of type 1, on the fifth day of that week; the adapter must find its
        // cell by date.
        Planner breakfast = new Gson().fromJson("{\"day\": \"2026-10-02\", \"type\": \"1\"}", Planner.class);
        int[] tapped = new int[2];
        RecyclerView days = new RecyclerView(activity);
        // Seven columns, one per weekday; the first seven cells hold the day names.
        days.setLayoutManager(new GridLayoutManager(activity, 7));
        days.setAdapter(new CalendarAdapter(week[0], CalendarAdapter.Companion.getWEEKLY(), List.of(breakfast), (day, month, year) -> { tapped[0] = day; tapped[1] = month; }));

        View second = Sections.row(days, 11); // after the seven day names: 28, 29, 30, 1, 2
        assertEquals(View.VISIBLE, second.findViewById(R.id.breakfast).getVisibility());
        second.findViewById(R.id.cell_day_text).performClick();
        // The month is Calendar's zero-based index, so the tapped day is reported in the next
        // month, not in the week's starting month.
        assertEquals(List.of(2, Calendar.OCTOBER), List.of(tapped[0], tapped[1]));
    }

    /**
     * Builds a planner entry in the shape the stub server stores: the day as ISO text, the meal
     * type, a fixed recipe id and an order key of type plus day, so no two entries added here
     * share one.
     */
    private static JsonObject meal(LocalDate day, String type) {
        JsonObject meal = new JsonObject();
        meal.addProperty("day", day.toString());
        meal.addProperty("type", type);
        meal.addProperty("recipe", 102);
        meal.addProperty("order", type + day);
        return meal;
    }

    @Test
    public void theCalendarMarksEveryMealOfADayOnlyOnItsOwnMonthAndSurvivesARotation() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        Host.makePro(main);
        Host.startedActivities();
        LocalDate today = LocalDate.now();
        List<String> month = new java.util.ArrayList<>();
        // Fills the day labels of the current month's grid, greyed days included.
        CalendarUtils.INSTANCE.getMonthWhitDays(Calendar.getInstance(), m -> { month.addAll(m.getDays()); return Unit.INSTANCE; });
        // Picks the first greyed label whose number also exists in this month: greyed labels start
        // with a letter, and a number beyond this month's length would make withDayOfMonth below
        // throw.
        String greyed = month.stream().filter(d -> !Character.isDigit(d.charAt(0)) && Integer.parseInt(d.substring(1)) <= today.lengthOfMonth()).findFirst().get();
        // The day of this month that shares the greyed cell's number, so a meal on it tests that
        // its mark does not leak onto the greyed cell.
        LocalDate sameNumber = today.withDayOfMonth(Integer.parseInt(greyed.substring(1)));
        List<JsonObject> planner = StubServer.store().plannerOf("lucia@ejemplo.es");
        // Breakfast and dinner today, and a type 2 meal on the matching day, go straight into the
        // server's store before the planner reads it.
        planner.add(meal(today, "1"));
        planner.add(meal(today, "3"));
        planner.add(meal(sameNumber, "2"));

        main.onItemSelected(0, R.id.menu_planner, null, null);
        ActivityController<MenuPlaner> controller = Robolectric.buildActivity(MenuPlaner.class, shadowOf(main).getNextStartedActivity()).setup();
        Host.idle(10);
        // f0 is the pager's first page, the calendar.
        PlannerCalendar calendar = (PlannerCalendar) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        View todayCell = Sections.row(calendar.binding.weekly, 7); // after the seven day names, the week starts today
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.breakfast).getVisibility());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.dinner).getVisibility());

        // Host.tap refuses views not shown or without size, so the switch icon must be visible
        // here.
        Host.tap(calendar.binding.iconViewCalendar);
        Host.idle(10);
        View greyedCell = Sections.row(calendar.binding.monthly, month.indexOf(greyed));
        assertEquals(View.GONE, greyedCell.findViewById(R.id.launch).getVisibility());
        assertEquals(View.VISIBLE, Sections.row(calendar.binding.monthly, month.indexOf(String.valueOf(sameNumber.getDayOfMonth()))).findViewById(R.id.launch).getVisibility());
        // Tapping a greyed day moves the calendar to that day's month.
        greyedCell.findViewById(R.id.cell_day_text).performClick();
        // A before prefix means the previous month, any other prefix the next.
        LocalDate otherMonth = today.plusMonths(greyed.startsWith(CalendarUtils.PREFIX_BEFORE) ? -1 : 1);
        String[] months = main.getResources().getStringArray(R.array.Months);
        // The header must end with that month's name and year; the Months array counts from zero
        // while getMonthValue counts from one.
        assertTrue(calendar.binding.currentDate.getText().toString().endsWith(months[otherMonth.getMonthValue() - 1] + " " + otherMonth.getYear()));

        // recreate destroys and rebuilds the activity as a rotation does; the calendar must come
        // back under the same tag.
        controller.recreate();
        Host.idle(10);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("f0") instanceof PlannerCalendar);
    }
}
