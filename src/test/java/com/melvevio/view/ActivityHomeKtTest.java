/*
 * Opens another chef's profile through FragmentWrapper and checks the follow button. A logged-in
 * user toggles the label from follow to following and back with two clicks, while a user who is
 * not logged in gets a toast asking to log in. openChef is shared with ActivityHomeTest, which
 * uses it to follow a chef before reading its own counts.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renvovel.Host;
import com.renvovel.R;
import com.melvevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Another chef's profile, opened as a recipe's author avatar opens it; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeKtTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

    /** The intent Recipe's avatar sends (FragmentWrapper.open with "self" and "key"). */
    static Activity openChef(String key) {
        // The profile's arguments travel as a Bundle inside the intent under "bundle", while
        // "class" names the fragment that FragmentWrapper shows.
        Bundle bundle = new Bundle();
        bundle.putBoolean("self", false);
        bundle.putString("key", key);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentWrapper.class)
                .putExtra("class", "com.melvevio.view.ActivityHomeKt").putExtra("bundle", bundle);
        Activity chef = Robolectric.buildActivity(FragmentWrapper.class, intent).setup().get();
        // The wait lets the profile load from the stub server before the caller reads the follow
        // label.
        Host.idle(30);
        return chef;
    }

    @Test
    public void aChefIsFollowedAndUnfollowed() {
        Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        Activity chef = openChef("2");
        TextView label = chef.findViewById(R.id.text_layout_follow);
        assertEquals(chef.getString(R.string.action_follow), label.getText().toString());

        chef.findViewById(R.id.action_follow).performClick();
        // The follow request answers asynchronously, so the test waits for the label to change;
        // the assertion after the wait then checks the outcome.
        Host.until(() -> label.getText().toString().equals(chef.getString(R.string.user_profile_following)));
        assertEquals(chef.getString(R.string.user_profile_following), label.getText().toString());

        // A second click on the same button reverses the follow, and the label returns to the
        // follow text.
        chef.findViewById(R.id.action_follow).performClick();
        Host.until(() -> label.getText().toString().equals(chef.getString(R.string.action_follow)));
        assertEquals(chef.getString(R.string.action_follow), label.getText().toString());
    }

    @Test
    public void followingWithoutLoggingInAsksToLogIn() {
        Host.startApp();
        Activity chef = openChef("2");
        // No logIn call precedes this click, so there is no logged-in user.
        chef.findViewById(R.id.action_follow).performClick();
        Host.idle(20);

        // Only the latest toast is checked, so any earlier toast does not affect the result.
        assertEquals(chef.getString(R.string.login_for_action_required), ShadowToast.getTextOfLatestToast());
    }
}
