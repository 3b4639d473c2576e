package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;
import com.melvevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ocpsoft.prettytime.PrettyTime;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.Date;

/** Job 31: my activity and followers, from the drawer: my activity's rows, the count of the chefs I follow. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

    @Test
    public void myActivityCountsTheChefIFollow() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        ActivityHomeKtTest.openChef("2").findViewById(R.id.action_follow).performClick();
        Host.idle(20);

        main.onItemSelected(0, R.id.fragment_followers, null, null);
        Host.idle(30);

        assertEquals("1", ((TextView) main.findViewById(R.id.chefFollowing)).getText().toString());
    }

    @Test
    public void myActivityShowsMyCommentWithItsDate() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        View activity = Sections.open(main, R.id.fragment_activity).getView();
        String row = new PrettyTime().format(Date.from(Instant.parse("2026-12-12T00:00:00Z"))) // her comment of the seed
                + "\nComentaste la receta Tortilla de patatas";
        Host.until(() -> RecipeTest.screen(activity).contains(row));
        assertTrue(RecipeTest.screen(activity).contains(row));
    }
}
