/*
 * Raises the version in the stub server's seed before the app starts, so the start-up check sees a
 * newer release and starts apiQuery. The second case leaves the seed as it is and expects no such
 * start.
 */
package com.renvovel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.melvevio.stubserver.StubServer;
import com.melvevio.view.apiQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A newer version on the server's version/android starts apiQuery; the app's own version does not. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @Test
    public void aNewerVersionShowsTheUpdatePrompt() {
        Host.server();
        JsonObject version = StubServer.store().seed.getAsJsonObject("version");
        String before = version.get("version").getAsString();
        version.addProperty("version", "7.2.0");
        try {
            Host.startApp();
            assertTrue(Host.startedActivities().contains(apiQuery.class.getName()));
        } finally {
            version.addProperty("version", before);
        }
    }

    @Test
    public void theSameVersionShowsNoPrompt() {
        Host.startApp();
        assertFalse(Host.startedActivities().contains(apiQuery.class.getName()));
    }
}
