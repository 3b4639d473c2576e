/*
 * Checks the PRO e-book section. For a logged-in user who is not PRO, tapping the first book and
 * its dialog's action button starts ActivationSubscription. For a PRO user with storage
 * permission, the same taps start DownloadService, which the test creates and runs itself. The app
 * then opens the stored file with ACTION_VIEW, and the file is checked by its first four bytes.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.framework.DownloadService;
import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * PRO e-books from the drawer; a user who is not PRO stops at the subscription screen, a
 * PRO user's download is stored and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProTest {

    @Test
    public void theBooksAreListedAndTheDownloadStopsAtTheProCheck() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        ContentPro section = (ContentPro) Sections.open(main, R.id.content_pro);
        RecyclerView list = section.getView().findViewById(R.id.rcv);
        assertTrue(list.getAdapter().getItemCount() > 0);

        Sections.tapFirstItem(list);
        // Tapping a book opens a dialog, and its action button starts the download, or the PRO
        // check before it.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button_recipe).performClick();
        Host.idle(5);

        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(main));
    }

    @Test
    public void aProUsersDownloadIsStoredAndOpened() throws Exception {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        Host.makePro(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentPro section = (ContentPro) Sections.open(main, R.id.content_pro);
        Sections.tapFirstItem(section.getView().findViewById(R.id.rcv));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button_recipe).performClick();

        ShadowApplication app = shadowOf(main.getApplication());
        ComponentName service = new ComponentName(main, DownloadService.class);
        // Robolectric records started services but does not run them, so the test waits for the
        // DownloadService intent to appear.
        Host.until(() -> app.getAllStartedServices().stream().anyMatch(i -> service.equals(i.getComponent())));
        Intent download = app.getAllStartedServices().stream().filter(i -> service.equals(i.getComponent())).findFirst().get();
        // This runs onCreate and then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1); // as Android runs it
        // Peeking does not consume the intent, so the next call still returns it.
        Host.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is read back through the content resolver from the intent's URI, and its first
        // four bytes must be the PDF header.
        try (InputStream pdf = main.getContentResolver().openInputStream(view.getData())) {
            assertEquals("%PDF", new String(pdf.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }
}
