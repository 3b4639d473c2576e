/*
 * Exercises the recipe screen end to end against the stub server. The static open helper starts
 * the app, optionally logs in and marks the user PRO, asks Recipe to open a key from the main
 * activity and builds the started activity. It keeps the main activity in a static field for tests
 * that go back to it. The screen and comments helpers flatten the visible text and the comment
 * adapter into strings the tests search, shows waits for a text, and page waits for a built
 * image-pager page.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.melvevio.Aplication.AppConstants;
import com.melvevio.DataBase.AppDataBase;
import com.renvovel.ActivationSubscription;
import com.renvovel.Constants;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;
import com.melvevio.stubserver.Purchases;
import com.melvevio.stubserver.StubServer;
import com.melvevio.view.autentication.LoginKL;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The recipe screen, opened with Recipe.open from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    /**
     * Static so that open can set it and the download tests can return to the main screen through
     * it.
     */
    static MainActivity main;

    static Recipe open(String key, String email) {
        // Opens the recipe without marking the user PRO.
        return open(key, email, false);
    }

    /** Opens the recipe from the home screen; {@code pro}: the test (never the app) marks the user PRO. */
    static Recipe open(String key, String email, boolean pro) {
        // INSTANCE is a Kotlin object held in a static field, so without this a time left by an
        // earlier open could carry over.
        AppConstants.INSTANCE.setLastClickTime(0); // a new run of the app has had no click yet
        main = Host.startApp().get();
        // With a null email the recipe opens for an anonymous user; every login uses the same
        // seeded password.
        if (email != null) Host.logIn(email, "cocina123");
        if (pro) Host.makePro(main);
        // The title argument is empty, so only the key picks the recipe.
        Recipe.Companion.open(main, "", key, false);
        // Recipe.open starts the activity through main; Robolectric only records the intent, so
        // the test builds the activity from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        Recipe recipe = Robolectric.buildActivity(Recipe.class, started).setup().get();
        Host.idle(30);
        return recipe;
    }

    /** The texts shown on screen (snackbars included). */
    static String screen(View v) {
        StringBuilder b = new StringBuilder();
        // Only shown TextViews count: isShown is false when the view or any ancestor is not
        // visible, so hidden PRO content is left out.
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('\n');
        // Recurses depth-first through the children, so the texts come in layout order, one per
        // line.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(screen(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The comments the list holds. */
    static String comments(Recipe r) {
        StringBuilder b = new StringBuilder();
        // Reads the adapter's items rather than its views, so comments the list has not laid out
        // are included, each through its string form.
        for (int i = 0; i < r.binding.list.getAdapter().getCount(); i++) b.append(r.binding.list.getAdapter().getItem(i));
        return b.toString();
    }

    static String screen(Activity r) {
        // The decor view is the window's root, so views in the content are included but dialogs,
        // which have their own windows, are not.
        return screen(r.getWindow().getDecorView());
    }

    @Test
    public void aRecipeShowsItsHeaderIngredientsStepsAndNutrition() {
        Recipe r = open("101", null);
        String s = screen(r);
        assertTrue(s.contains("Tortilla de patatas"));
        assertTrue(s.contains("6 huevos"));
        assertTrue(s.contains("Pela y corta las patatas"));
        assertTrue(s.contains("Energía"));
        assertTrue(comments(r).contains("Me ha salido muy jugosa"));
        // The PRO block stays hidden for a free recipe even with no user.
        assertFalse(r.findViewById(R.id.block_pager_pro).isShown());
    }

    @Test
    public void aProRecipeIsLockedForAUserWhoIsNotPro() {
        // The logged-in user is not PRO, so recipe 103's PRO block shows and its ingredients stay
        // off the screen.
        Recipe r = open("103", "lucia@ejemplo.es");
        assertTrue(r.findViewById(R.id.block_pager_pro).isShown());
        assertEquals(r.getString(R.string.subcribe_here), ((TextView) r.findViewById(R.id.button_script)).getText().toString());
        assertFalse(screen(r).contains("400 g de arroz bomba"));
    }

    /** The server answers the level of the user it knows from the token, and the recipe invites to the next one. */
    @Test
    public void aFreeRecipeInvitesEachUserToTheNextLevel() {
        Recipe anonymous = open("101", null);
        assertEquals(anonymous.getString(R.string.cookbook_invited_loging), anonymous.bindingRecipeContent.textInvitedPro.getText().toString());
        Host.tap(anonymous.bindingRecipeContent.ButtonLogininCookbook);
        // For an anonymous user, the invitation button leads to the login screen.
        assertEquals(LoginKL.class.getName(), Sections.nextStarted(anonymous));

        Recipe lucia = open("101", "lucia@ejemplo.es");
        assertEquals(lucia.getString(R.string.cookbook_invited_pro), lucia.bindingRecipeContent.textInvitedPro.getText().toString());
        // A logged-in user who is not PRO still sees the show-all-ingredients prompt.
        assertTrue(lucia.bindingRecipeContent.showAllIngredients.getRoot().isShown());
        Host.tap(lucia.bindingRecipeContent.ButtonLogininCookbook);
        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(lucia));

        Purchases.register("jorge@ejemplo.es", ""); // billing here never sells
        // With the purchase registered and the user made PRO, every invitation and the prompt are
        // hidden.
        Recipe jorge = open("101", "jorge@ejemplo.es", true);
        assertFalse(jorge.bindingRecipeContent.textInvitedPro.isShown());
        assertFalse(jorge.bindingRecipeContent.ButtonLogininCookbook.isShown());
        assertFalse(jorge.bindingRecipeContent.showAllIngredients.getRoot().isShown());
    }

    @Test
    public void theMeasuresConvertThroughTheChooser() {
        Recipe r = open("101", null);
        Host.tap(r.bindingRecipeContent.converterMeasures);
        Host.idle(20);
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Item 2 of the measure chooser is the American system; the result uses a comma as the
        // decimal separator, and counted items such as the potatoes keep their text.
        chooser.clickOnItem(2);
        assertTrue(shows(r, "0,83 tazas de aceite de oliva")); // 200 ml in the American system
        assertTrue(shows(r, "4 patatas medianas"));
    }

    @Test
    public void aRatingAndCommentArePostedAndListed() {
        Recipe r = open("102", "lucia@ejemplo.es");
        ((RatingBar) r.findViewById(R.id.userRating)).setRating(4f);
        ((EditText) r.findViewById(R.id.userCommentText)).setText("Muy refrescante");
        r.findViewById(R.id.sendCommentButton).performClick();
        // The comment appears only after the server answers, so the test waits on the adapter.
        Host.until(() -> comments(r).contains("Muy refrescante"));
        assertTrue(comments(r).contains("Muy refrescante"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Recipe r = open("102", "lucia@ejemplo.es");
        ((RatingBar) r.findViewById(R.id.userRating)).setRating(4f);
        // Only the rating is set and the comment text is empty, so the screen shows the generic
        // error toast.
        r.findViewById(R.id.sendCommentButton).performClick();
        Host.idle(20);
        assertEquals(r.getString(R.string.surgio_un_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesAndShoppingListTakeTheRecipe() {
        Recipe r = open("101", "lucia@ejemplo.es");
        // Each action's confirmation is waited for before the next tap, so the two messages are
        // checked separately.
        Host.tap(r.bindingRecipeContent.actionsCookBook.addFavorits);
        assertTrue(shows(r, r.getString(R.string.message_adding_cookbook_to_favorites_success)));
        Host.tap(r.bindingRecipeContent.actionsCookBook.addSuperList);
        assertTrue(shows(r, r.getString(R.string.cookbook_added_cookbook_to_superlist)));
    }

    @Test
    public void moreShareSendsTheRecipeLink() {
        Recipe r = open("101", null);
        Host.tap(r.bindingRecipeContent.shareMoreButton);
        // The share button starts a chooser, and the real send intent is its EXTRA_INTENT extra.
        Intent chooser = shadowOf(r).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.cookingsite.example/receta/tortilla-de-patatas"));
    }

    @Test
    public void theNewsletterSubscribes() {
        Recipe r = open("101", null);
        ((EditText) r.findViewById(R.id.newSubscriber)).setText("ana@ejemplo.es");
        // No login is needed; the newsletter takes the typed email from an anonymous user.
        r.findViewById(R.id.sentNewSubscriber).performClick();
        assertTrue(shows(r, r.getString(R.string.subscribed_to_the_newsletter)));
    }

    @Test
    public void aNewCollectionTakesTheRecipe() {
        Recipe r = open("101", "lucia@ejemplo.es");
        Host.tap(r.bindingRecipeContent.actionsCookBook.addCollections);
        Host.idle(20);
        // The neutral button of the collections dialog opens a second dialog that names a new
        // collection.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(2);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(R.id.collectionName)).setText("Cenas");
        // The positive button creates the collection with the recipe, and the confirmation is
        // waited for on the recipe screen.
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shows(r, r.getString(R.string.message_collection_created)));
    }

    @Test
    public void offlineSavingAsksANonProUserToSubscribe() {
        Recipe r = open("101", "lucia@ejemplo.es");
        Host.startedActivities(); // the first-run log-in MainActivity started
        Host.tap(r.bindingRecipeContent.actionsCookBook.saveRecipe);
        // For a user who is not PRO, the offline-saving action starts the subscription screen
        // instead of storing the recipe.
        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(r));
    }

    @Test
    public void aPickedPhotoIsPreviewedAndUploadedToTheRecipe() throws Exception {
        // The loop below drains the activities already started for a result, so the next one read
        // is the picker from the photo placeholder.
        Recipe r = open("101", "lucia@ejemplo.es");
        while (shadowOf(r).getNextStartedActivityForResult() != null) ;
        r.findViewById(R.id.noPhotoPlace).performClick();
        Intent picker = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Returns a photo Uri as the picker's result, which makes the screen start the upload
        // preview.
        shadowOf(r).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Host.galleryPhoto()));
        Intent toPreview = shadowOf(r).getNextStartedActivity();
        assertEquals(UploadImagePreview.class.getName(), toPreview.getComponent().getClassName());

        UploadImagePreview preview = Robolectric.buildActivity(UploadImagePreview.class, toPreview).setup().get();
        // The upload button is tapped only once the progress container is gone.
        Host.until(() -> preview.findViewById(R.id.progressContainer).getVisibility() == View.GONE);
        preview.findViewById(R.id.uploadButton).performClick();
        // Hands the preview's result code and intent back to the recipe, as Android would when the
        // preview finishes.
        shadowOf(r).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // photos is read once before the wait, so the wait ends only if the store adds to this
        // same list object.
        List<JsonObject> photos = StubServer.store().photosOf("lucia@ejemplo.es");
        Host.until(() -> !photos.isEmpty());
        assertEquals("101", photos.get(0).get("receta").getAsString());
    }

    @Test
    public void aRecipeLinkOpensTheRecipe() {
        Host.startApp();
        // A view intent carrying a recipe page address opens the screen without a key, and the
        // trailing query part does not stop the recipe from being found.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cookingsite.example/receta/gazpacho-andaluz?utm=x"));
        Recipe r = Robolectric.buildActivity(Recipe.class, link).setup().get();
        assertTrue(shows(r, "Gazpacho andaluz"));
    }

    @Test
    public void theAppShareButtonsSendTheLinkToTheirApps() {
        Recipe r = open("101", null);
        View[] buttons = {r.bindingRecipeContent.shareWhatssapButton, r.bindingRecipeContent.shareFacebookButton, r.bindingRecipeContent.shareTwitterButton};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.twitter.android"};
        // Registers fake activities for three sharing apps, so the package manager resolves them
        // and each button can target its own package.
        ShadowPackageManager pm = shadowOf(r.getPackageManager());
        for (int i = 0; i < apps.length; i++) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = apps[i];
            app.activityInfo.name = apps[i] + ".Main";
            // Two entries per app: a launcher intent limited to its package and a plain-text send
            // intent.
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(apps[i]), app);
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        }
        for (int i = 0; i < apps.length; i++) {
            Host.idle(11); // past the buttons' one-second guard against double taps
            Host.tap(buttons[i]);
            // Each button wraps its send intent in a chooser, and the inner intent carries the
            // target app's package.
            Intent send = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(apps[i], send.getPackage());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.cookingsite.example/receta/tortilla-de-patatas"));
        }
    }

    @Test
    public void aZeroRatingIsRefused() {
        // The comment text is set but no rating, so the rating stays at zero.
        Recipe r = open("105", "lucia@ejemplo.es");
        ((EditText) r.findViewById(R.id.userCommentText)).setText("Sin estrellas");
        r.findViewById(R.id.sendCommentButton).performClick();
        Host.idle(20);
        assertEquals(r.getString(R.string.surgio_un_error), ShadowToast.getTextOfLatestToast());
        // The refused comment never reaches the list.
        assertFalse(comments(r).contains("Sin estrellas"));
    }

    /** The view of page {@code position} of a pager of images (the recipe's or the gallery's), once it is built. */
    static View page(FragmentActivity a, int position) {
        // Tries up to 40 times, idling 5 after each check, so that pages the pager builds late are
        // still found; after that it fails, naming the position.
        for (int i = 0; i < 40; i++, Host.idle(5)) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A page counts only when the fragment's "position" argument matches and its view
                // has already been created.
                if (f instanceof PagerSingleITem && f.getArguments().getInt("position") == position && f.getView() != null) return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void theVideoPageOpensThePlayer() {
        Recipe r = open("104", null);
        // Page 0 of recipe 104 is its video, and tapping its image starts the player.
        page(r, 0).findViewById(R.id.image).performClick();
        Host.idle(5);
        Intent player = shadowOf(r).getNextStartedActivity();
        assertEquals(PlayerVideo.class.getName(), player.getComponent().getClassName());
        assertEquals("arroz-con-leche", player.getStringExtra("videoID"));
        PlayerVideo video = Robolectric.buildActivity(PlayerVideo.class, player).setup().get();
        Host.idle(10);
        assertTrue(video.findViewById(R.id.normalLayout).isShown());
    }

    @Test
    public void afterAPauseTheVideoPlaysOnOnceThePrerollFails() {
        Recipe r = open("104", null);
        page(r, 0).findViewById(R.id.image).performClick();
        PlayerVideo video = Robolectric.buildActivity(PlayerVideo.class, shadowOf(r).getNextStartedActivity()).setup().get();
        Host.idle(10);
        com.melvevio.base.VideoPlayerKiwi player = video.findViewById(R.id.videoPlayer);
        player.pause(); // as the MediaController's pause and play button
        player.start();

        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        // Runs the queued tasks one at a time, at most 100 of them, until the looper is idle; the
        // bound stops the loop if work keeps being queued.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask(); // the pre-roll's error, then the content
        assertTrue(looper.isIdle());
        // After the pre-roll's error, the content plays even though the player was paused and
        // started again.
        assertTrue(player.isPlaying());
    }

    @Test
    public void aPhotoOpensTheFullScreenGallery() {
        Recipe r = open("104", null);
        // Page 1 of recipe 104 is its first photo.
        page(r, 1).findViewById(R.id.image).performClick();
        Intent gallery = shadowOf(r).getNextStartedActivity();
        ImageDetailActivity d = Robolectric.buildActivity(ImageDetailActivity.class, gallery).setup().get();
        ViewPager pager = d.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount()); // the video and the two photos, without the picker
        // The gallery opens at the page that was tapped.
        assertEquals(1, pager.getCurrentItem());
        // The photo is the first child of the page's animator, and its drawable is set once
        // loading finishes.
        ImageView photo = (ImageView) ((ViewGroup) page(d, 1).findViewById(R.id.animator)).getChildAt(0);
        Host.until(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void aProUserSavesTheRecipeAndOpensItFromTheDownloads() {
        Recipe r = open("101", "lucia@ejemplo.es", true);
        r.bindingRecipeContent.actionsCookBook.saveRecipe.performClick();
        assertTrue(shows(r, r.getString(R.string.downloadedRecipe))); // the button's label once stored
        Bundle toDownload = new Bundle();
        toDownload.putString("toDownload", "toDownload");
        main.onItemSelected(3, R.id.fragment_collections, null, toDownload); // as MainHome sends a PRO user offline
        Host.idle(20);
        CollectionsHome home = (CollectionsHome) main.getCurrentFragment();
        // Tab 3 of the collections home is the downloads list, and its first row is the recipe
        // just saved.
        Sections.tapRow(home.getMyProfileAdapter().getRegisteredFragment(3).getView().findViewById(R.id.rcv), 0);
        Recipe saved = Robolectric.buildActivity(Recipe.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(shows(saved, r.getString(R.string.downloadedRecipe)));
        assertTrue(screen(saved).contains("Tortilla de patatas"));
    }

    @Test
    public void aDownloadedRecipeStaysOnCancelAndGoesOnDelete() {
        Recipe r = open("101", "lucia@ejemplo.es", true);
        r.bindingRecipeContent.actionsCookBook.saveRecipe.performClick();
        assertTrue(shows(r, r.getString(R.string.downloadedRecipe)));
        Bundle toDownload = new Bundle();
        toDownload.putString("toDownload", "toDownload");
        main.onItemSelected(3, R.id.fragment_collections, null, toDownload);
        Host.idle(20);
        Fragment downloads = ((CollectionsHome) main.getCurrentFragment()).getMyProfileAdapter().getRegisteredFragment(3);
        RecyclerView list = downloads.getView().findViewById(R.id.rcv);
        assertEquals(View.GONE, Sections.row(list, 0).findViewById(R.id.hasVideo).getVisibility()); // saved without a video

        // Opens the app's Room database by name so the test can count stored recipes directly;
        // main-thread queries are allowed for this.
        AppDataBase saved = Room.databaseBuilder(main, AppDataBase.class, Constants.BD_NAME).allowMainThreadQueries().build();
        // Expected counts after each round: cancel keeps the 1 saved recipe, and confirm deletes
        // it, leaving 0.
        int[] left = {1, 0};
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < 2; i++) {
            Host.tap(Sections.row(list, 0).findViewById(R.id.layoutDeleate));
            Host.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(buttons[i]));
            Host.idle(5); // the list reloads as the dialog closes
            assertEquals(left[i], saved.RecipeDao().count());
        }
        // This toast comes from the confirmed delete.
        assertEquals("Eliminado correctamente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfAsksANonProUserToSubscribe() {
        Recipe r = open("104", "lucia@ejemplo.es");
        Host.until(() -> r.imageBitmap != null); // the PDF's header image
        Host.startedActivities();
        Host.tap(r.bindingRecipeContent.printpdf);
        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(r));
        // Nothing else was started by the tap.
        assertEquals(List.of(), Host.startedActivities());
    }

    @Test
    public void theHeaderImageLoadsForThePdf() {
        Recipe r = open("105", null);
        Host.until(() -> r.imageBitmap != null); // the image the PDF prints at its head
        assertNotNull(r.imageBitmap);
    }

    /** Whether the screen comes to show the text while the server answers. */
    private static boolean shows(Activity r, String text) {
        // Waits until the text appears, then checks once more, so the result reflects the screen
        // after the wait.
        Host.until(() -> screen(r).contains(text));
        return screen(r).contains(text);
    }
}
