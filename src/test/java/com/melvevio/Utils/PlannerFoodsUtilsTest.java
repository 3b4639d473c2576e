/*
 * Checks that PlannerFoodsUtils.sentToService turns a week of planned meals into a string of seven
 * day entries in day order, filling absent days with no meals. Each expected entry is built with
 * day, which concatenates four booleans as text, so the assertions compare whole strings.
 */
package com.melvevio.Utils;

import static org.junit.Assert.assertEquals;

import com.melvevio.data.Models.menu_planner.FoodInTimesOfTheDay;
import com.melvevio.data.Models.menu_planner.MealsOfTheDay;
import com.melvevio.data.Models.menu_planner.MealsOfTheWeek;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The planner's week as the app sends it: seven days in order, four meal flags each. */
@RunWith(RobolectricTestRunner.class)
public class PlannerFoodsUtilsTest {

    /**
     * Concatenating booleans onto an empty string gives their text; for example, day(false, true,
     * false, false) is falsetruefalsefalse.
     */
    private static String day(boolean breakfast, boolean lunch, boolean dinner, boolean snack) {
        return "" + breakfast + lunch + dinner + snack;
    }

    @Test
    public void missingDaysArePaddedInOrderWithNoMeals() {
        // Days are given sparse and out of order, 4 and then 1, to check both sorting and padding.
        MealsOfTheWeek week = new MealsOfTheWeek(new ArrayList<>(Arrays.asList(
                new MealsOfTheDay(4, new FoodInTimesOfTheDay(false, false, true, true)),
                new MealsOfTheDay(1, new FoodInTimesOfTheDay(false, true, false, false)))));

        String none = day(false, false, false, false);
        // Day 1 lands in the second slot and day 4 in the fifth, so day numbers count from 0.
        assertEquals(none + day(false, true, false, false) + none + none
                        + day(false, false, true, true) + none + none,
                PlannerFoodsUtils.INSTANCE.sentToService(week));
    }

    @Test
    public void anEmptyWeekIsSevenDaysWithNoMeals() {
        // With no days in the list, all seven slots are padding.
        String none = day(false, false, false, false);
        assertEquals(none + none + none + none + none + none + none,
                PlannerFoodsUtils.INSTANCE.sentToService(new MealsOfTheWeek(new ArrayList<>())));
    }
}
