package com.melvevio.view;

import static org.junit.Assert.assertFalse;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tour is a drawer entry for PRO users only; a user who is not PRO has none. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void theDrawerOffersNoTourToAUserWhoIsNotPro() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        JSONArray items = main.getNavigationDrawerFragment().getItems(null);

        for (int i = 0; i < items.length(); i++) {
            assertFalse(items.optJSONObject(i).optInt("id") == R.id.fragment_tour);
        }
    }
}
