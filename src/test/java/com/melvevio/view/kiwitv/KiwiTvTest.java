/*
 * Opens the video catalogue section from a freshly started app and checks that its web view loads
 * the closed page meant for users who are not PRO.
 */
package com.melvevio.view.kiwitv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video catalogue from the drawer shows the portal's page for users who are not PRO. */
@RunWith(RobolectricTestRunner.class)
public class KiwiTvTest {

    @Test
    public void aUserWhoIsNotProGetsTheClosedCatalogue() {
        MainActivity main = Host.startApp().get();
        // No login or makePro runs before this, so the section sees a user who is not PRO.
        KiwiTv section = (KiwiTv) Sections.open(main, R.id.kiwi_tv);
        WebView page = section.getView().findViewById(R.id.webView);

        assertEquals("https://www.recipe-portal.example/pro/tv/fichas-tv-off", shadowOf(page).getLastLoadedUrl());
    }
}
