/*
 * Checks that VIEW links reach the right activity through the manifest's intent filters, and that
 * a classification link loads its classification. target resolves each link with the package
 * manager as a browser would. The second test builds Clasification straight from a link after
 * starting only the server and providers.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.melvevio.view.Article;
import com.melvevio.view.Clasification;
import com.melvevio.view.CompilationDetail;
import com.melvevio.view.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIEW links reach the screens that route them (Recipe.kt, Clasification, Article, CompilationDetail, MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    private static String target(String link) {
        // BROWSABLE is added as a browser adds it; an intent filter without that category would
        // not match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Null when no activity matches, so assertEquals then reports null instead of throwing.
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void eachLinkOpensItsScreen() {
        assertEquals(Recipe.class.getName(), target("https://www.melvevio.com/receta/tortilla-de-patatas"));
        assertEquals(Clasification.class.getName(), target("https://www.melvevio.com/recetas/huevos"));
        assertEquals(MainActivity.class.getName(), target("https://www.melvevio.com/coleccion/abc"));
        assertEquals(Article.class.getName(), target("https://www.melvevio.com/blog/cocina-de-temporada"));
        assertEquals(Article.class.getName(), target("https://www.melvevio.com/tips/como-pelar-ajos"));
        // A link on another host still reaches its own screen.
        assertEquals(CompilationDetail.class.getName(), target("https://www.recipes.example/recopilacion/cenas"));
    }

    @Test
    public void aClassificationLinkLoadsItsClassification() {
        Host.server();
        Host.startProviders();
        Clasification screen = Robolectric.buildActivity(Clasification.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melvevio.com/recetas/huevos"))).setup().get();
        Host.idle(20);

        // The fragment in mainContent must get the classification's title as its mTitle argument.
        assertEquals("Huevos", screen.getSupportFragmentManager().findFragmentById(R.id.mainContent).getArguments().getString("mTitle"));
    }
}
