package com.melvevio.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 47: the PRO club shows a logged-in user who is not PRO the non-member page, whose button subscribes. */
@RunWith(RobolectricTestRunner.class)
public class KiwiProClubTest {

    @Test
    public void aUserWhoIsNotProIsSentToSubscribe() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        View club = Sections.open(main, R.id.club_Pro).getView();

        assertEquals(main.getString(R.string.get_first_month),
                ((TextView) club.findViewById(R.id.text_see_verification_button)).getText().toString());
        club.findViewById(R.id.verification_button).performClick();
        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(main));
    }
}
