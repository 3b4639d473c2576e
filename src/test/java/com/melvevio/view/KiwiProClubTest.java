/*
 * Drives the PRO club section through the main activity in two cases. For a logged-in user who is
 * not PRO, the test reads the verification button's label and checks that a tap starts the
 * subscription screen. For a PRO member, it taps to generate the member's code, registers a second
 * account's purchase against that code in the stub store, then leaves and reopens the section and
 * waits until the redeeming account's name shows in the member list.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melvevio.stubserver.Purchases;
import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PRO club: a user who is not PRO is sent to subscribe; a member sees who redeemed their code. */
@RunWith(RobolectricTestRunner.class)
public class KiwiProClubTest {

    @Test
    public void aUserWhoIsNotProIsSentToSubscribe() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        // Sections.open returns the opened fragment, and its view holds both the verification
        // button and its label.
        View club = Sections.open(main, R.id.club_Pro).getView();

        assertEquals(main.getString(R.string.get_first_month),
                ((TextView) club.findViewById(R.id.text_see_verification_button)).getText().toString());
        Host.tap(club.findViewById(R.id.verification_button));
        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(main));
    }

    @Test
    public void aMemberSeesWhoRedeemedTheirCode() {
        MainActivity main = Host.startApp().get();
        Purchases.register("lucia@ejemplo.es", ""); // billing here never sells
        Host.logIn("lucia@ejemplo.es", "cocina123");
        Host.makePro(main);
        KiwiProClub club = (KiwiProClub) Sections.open(main, R.id.club_Pro);
        Host.tap(club.binding.containerCodeUser); // generates the member's code
        // The code text starts out as the generate-code string, so any other text means the
        // generated code has arrived.
        Host.until(() -> !club.binding.codeUser.getText().toString().equals(main.getString(R.string.generate_code)));
        Purchases.register("jorge@ejemplo.es", club.binding.codeUser.getText().toString()); // Jorge redeems it

        Sections.open(main, R.id.content_pro); // the member comes back later
        // The section is rebuilt here, so the member list has to be loaded again from the server's
        // state.
        KiwiProClub again = (KiwiProClub) Sections.open(main, R.id.club_Pro);
        again.binding.headerMember.textSeeList.performClick();
        Host.until(() -> RecipeTest.screen(again.getView()).contains("Jorge Ruiz"));
        assertTrue(RecipeTest.screen(again.getView()).contains("Jorge Ruiz"));
    }
}
