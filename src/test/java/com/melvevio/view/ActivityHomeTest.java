package com.melvevio.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.melvevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: my activity and followers, from the drawer, count the chefs I follow. */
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
}
