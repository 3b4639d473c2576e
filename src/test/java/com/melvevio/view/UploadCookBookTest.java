/*
 * The tests open the upload form from the drawer as a logged-in user. One test goes the whole way:
 * picking a gallery photo through the image preview activity, filling the form, letting the server
 * keep a draft, opening the preview and sending the draft to review. Each activity the app starts
 * is built by hand from the intent main queued, and each result is fed back to main with
 * receiveResult. StubServer's draft list for the user is what the assertions read.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvevio.stubserver.StubServer;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.UploadCookPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Upload an own recipe from the drawer: photo from the gallery, draft, preview, send to review. */
@RunWith(RobolectricTestRunner.class)
public class UploadCookBookTest {

    private static final String LUCIA = "lucia@ejemplo.es";

    private UploadCookBook open(MainActivity main) {
        Host.logIn(LUCIA, "cocina123");
        // Queued activities from the start are dropped, so later reads see only what the form
        // starts.
        shadowOf(main).clearNextStartedActivities();
        View item = new View(main);
        item.setId(R.id.fragment_upload_cookbook);
        main.getNavigationDrawerFragment().onItemClick(item, 0);
        Host.idle(10);
        return (UploadCookBook) main.getCurrentFragment();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aRecipeWithAPhotoFromTheGalleryIsPreviewedAndSentToReview() throws Exception {
        MainActivity main = Host.startApp().get();
        View form = open(main).getView();
        // The camera and storage permissions are granted before the picker is tapped, so tapping
        // it starts the chooser rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(form.findViewById(R.id.pickerButton));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser answers with the gallery photo's URI. Main then starts the image preview,
        // which is read next.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Host.galleryPhoto()));
        Intent toPhoto = shadowOf(main).getNextStartedActivity();
        UploadImagePreview photo = Robolectric.buildActivity(UploadImagePreview.class, toPhoto).setup().get();
        // The upload button is only pressed once the preview hides its progress view.
        Host.until(() -> photo.findViewById(R.id.progressContainer).getVisibility() == View.GONE);
        photo.findViewById(R.id.uploadButton).performClick();
        // The photo activity's own result code and intent go back to main, which adds the photo to
        // the form.
        shadowOf(main).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        ViewGroup photos = form.findViewById(R.id.photos);
        Host.until(() -> photos.getChildCount() != 0);
        Host.idle(10); // the form drops a click within 1 s of the last

        type(form, R.id.cookbookName, "Tortilla de patatas");
        type(form, R.id.cookbookDescription, "La de siempre");
        type(form, R.id.cookbookMinsPreparation, "40");
        type(form, R.id.cookbookPortions, "4");
        type(form, R.id.ingredientsField, "Patatas, huevos, aceite");
        type(form, R.id.pasosField, "Freír las patatas y cuajar con el huevo");
        form.findViewById(R.id.submitButton).performClick();
        // peek leaves the intent queued, so the later getNextStartedActivity still returns it.
        Host.until(() -> shadowOf(main).peekNextStartedActivity() != null); // the preview, once the server kept the draft

        java.util.List<JsonObject> drafts = StubServer.store().drafts(LUCIA);
        // The newest draft is the one this submit created, since drafts are read in the order the
        // store holds them.
        JsonObject draft = drafts.get(drafts.size() - 1);
        assertEquals("Tortilla de patatas", draft.get("nombre").getAsString());
        // imagenes holds the photo count as text, and recetaimagenes1 holds the first photo's
        // path, a temp file named with digits.
        assertEquals("1", draft.get("imagenes").getAsString());
        assertTrue(draft.get("recetaimagenes1").getAsString().matches(".*/temp-\\d+\\.jpg"));
        Intent toPreview = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadCookPreview.class.getName(), toPreview.getComponent().getClassName());

        UploadCookPreview preview = Robolectric.buildActivity(UploadCookPreview.class, toPreview).setup().get();
        Host.idle(10);
        // RecipeTest.screen gives the preview's visible text with one entry per line, so each
        // expected value must be a whole line.
        java.util.List<String> shown = java.util.Arrays.asList(RecipeTest.screen(preview).split("\n"));
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("40", "Fácil", "4"))); // time, difficulty, portions
        preview.findViewById(R.id.closeButton).performClick();
        // The first item of the close dialog sends the draft to review.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The wait reads the same draft object fetched earlier, so it only ends if the store
        // updates that object in place.
        Host.until(() -> draft.has("revision") && draft.get("revision").getAsString().equals("1"));
        assertEquals("1", draft.get("revision").getAsString());
    }

    @Test
    public void aRecipeWithoutNameIsRefused() {
        MainActivity main = Host.startApp().get();
        View form = open(main).getView();
        // The draft count is taken before submitting, so the check can show that no draft was
        // kept.
        int drafts = StubServer.store().drafts(LUCIA).size();
        type(form, R.id.cookbookDescription, "Sin nombre");
        form.findViewById(R.id.submitButton).performClick();
        Host.idle(10);

        assertNotNull(((EditText) form.findViewById(R.id.cookbookName)).getError());
        assertEquals(drafts, StubServer.store().drafts(LUCIA).size());
        // null means the form started no preview.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
