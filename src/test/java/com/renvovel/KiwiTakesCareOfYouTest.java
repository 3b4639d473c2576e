package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 38: the "takes care of you" section: its nutritionists and the family's classifications. */
@RunWith(RobolectricTestRunner.class)
public class KiwiTakesCareOfYouTest {

    @Test
    public void theSectionShowsTheNutritionistsAndTheFamilyFromTheServer() {
        Host.startApp();
        KiwiTakesCareOfYou care = Robolectric.buildActivity(KiwiTakesCareOfYou.class).setup().get();
        Host.idle(30);

        assertEquals(3, ((ViewPager) care.findViewById(R.id.pager_nutritionist)).getAdapter().getCount());
        assertTrue(((RecyclerView) care.findViewById(R.id.first_list)).getAdapter().getItemCount() > 0);
    }
}
