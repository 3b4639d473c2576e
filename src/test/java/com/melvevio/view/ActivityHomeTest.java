/*
 * Checks the activity and followers sections against the stub server. Following one chef through
 * the profile screen must make the following count read 1. A comment just sent on a recipe must
 * appear in the activity list above the seeded comment. Expected rows are built with PrettyTime,
 * as the list formats them, so the comparison holds whatever the test clock reads. Stopping the
 * stub after each test undoes its changes.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** My activity and followers, from the drawer: my activity's rows, the count of the chefs I follow. */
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
        // The follow goes through the real profile screen, so the count below comes from the
        // server after an actual follow.
        ActivityHomeKtTest.openChef("2").findViewById(R.id.action_follow).performClick();
        Host.idle(20);

        // The followers section is selected directly through onItemSelected rather than by a
        // drawer tap.
        main.onItemSelected(0, R.id.fragment_followers, null, null);
        Host.idle(30);

        // The count is compared as the text the view shows.
        assertEquals("1", ((TextView) main.findViewById(R.id.chefFollowing)).getText().toString());
    }

    @Test
    public void myActivityShowsMyCommentWithItsDate() {
        Recipe recipe = RecipeTest.open("102", "lucia@ejemplo.es");
        ((RatingBar) recipe.findViewById(R.id.userRating)).setRating(4f);
        ((EditText) recipe.findViewById(R.id.userCommentText)).setText("Muy refrescante");
        recipe.findViewById(R.id.sendCommentButton).performClick();
        // Waiting until the comment is listed on the recipe means the server has it before the
        // activity section is opened.
        Host.until(() -> RecipeTest.comments(recipe).contains("Muy refrescante"));

        View activity = Sections.open(RecipeTest.main, R.id.fragment_activity).getView();
        // Each row is a relative date, a newline, then the sentence naming the recipe.
        String row = new PrettyTime().format(Date.from(Instant.parse("2026-12-12T00:00:00Z"))) // her comment of the seed
                + "\nComentaste la receta Tortilla de patatas";
        String justMade = new PrettyTime().format(new Date(System.currentTimeMillis() - 1000)) // "just now", in the past
                + "\nComentaste la receta Gazpacho andaluz";
        // The just-made row is checked first, at the top, before any scrolling.
        Host.until(() -> RecipeTest.screen(activity).contains(justMade));
        assertTrue(RecipeTest.screen(activity).contains(justMade));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).scrollToPosition(1); // the next row
        Host.idle(5);
        assertTrue(RecipeTest.screen(activity).contains(row));
    }
}
