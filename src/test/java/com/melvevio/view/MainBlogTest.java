/*
 * Checks the blog flow screen by screen. The drawer opens the blog fragment, and each tapped row
 * starts an activity. The test takes that intent from the shadow and builds the next screen from
 * it by hand. A second case reads the HTML handed to the article's WebView. A third points the
 * server property at a port where nothing listens and checks the error state of the blog, a
 * classification and an article, restoring the property afterwards.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.melvevio.framework.Api;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Blog from the drawer, a classification, then one of its articles. */
@RunWith(RobolectricTestRunner.class)
public class MainBlogTest {

    /**
     * Set by blog() and read by the tests to fetch the activities the main screen started.
     */
    private MainActivity main;

    /** The app's blog, opened from the drawer. */
    private MainBlog blog() {
        main = Host.startApp().get();
        // Drops activities queued by start-up, so the next getNextStartedActivity returns the one
        // a tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.getNavigationDrawerFragment().select(0, R.id.blog_kiwi);
        Host.idle(30);
        // The drawer selection replaces the current fragment, and the cast throws if the blog is
        // not the one shown.
        return (MainBlog) main.getCurrentFragment();
    }

    @Test
    public void theBlogListsShowArticlesThatOpen() {
        MainBlog blog = blog();
        Sections.tapRow(blog.getView().findViewById(R.id.feedMostRead), 0);
        // The first row of the most-read feed starts an article whose "nombre" extra is its title.
        assertEquals("El punto perfecto del arroz", shadowOf(main).getNextStartedActivity().getStringExtra("nombre"));

        Sections.tapRow(blog.getView().findViewById(R.id.list), 0);
        Intent toClassification = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassificationBlog.class.getName(), toClassification.getComponent().getClassName());
        // Robolectric only records started intents, so the classification screen is built from the
        // captured one.
        ClassificationBlog classification = Robolectric.buildActivity(ClassificationBlog.class, toClassification).setup().get();
        Host.idle(30);
        Sections.tapRow(classification.findViewById(R.id.feed_articles_classification), 0);
        Intent toArticle = shadowOf(classification).getNextStartedActivity();

        Article article = Robolectric.buildActivity(Article.class, toArticle).setup().get();
        Host.until(() -> article.findViewById(R.id.upperTitle) != null); // the header comes with the server's answer
        TextView title = article.findViewById(R.id.upperTitle);
        assertEquals(toArticle.getStringExtra("nombre"), title.getText().toString());
    }

    @Test
    public void anArticleShowsItsBody() {
        Sections.tapRow(blog().getView().findViewById(R.id.feedArticles), 0);
        Article article = Robolectric.buildActivity(Article.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.until(() -> article.findViewById(R.id.webviewgeneral) != null);
        WebView body = article.findViewById(R.id.webviewgeneral);
        // The body reaches the WebView as data with a base URL, so the shadow's last such load
        // holds the article text.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Guarda las hojas verdes envueltas en papel de cocina."));
    }

    @Test
    public void withTheServerDownTheBlogItsClassificationsAndArticlesSaySo() {
        main = Host.startApp().get();
        // Kept so the finally block can put the server back for later tests in the same process.
        String server = System.getProperty(Api.SERVER_PROPERTY);
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:9"); // nothing answers there
        try {
            main.getNavigationDrawerFragment().select(0, R.id.blog_kiwi);
            Host.idle(30);
            ViewAnimator blog = main.getCurrentFragment().getView().findViewById(R.id.animator);
            assertEquals(1, blog.getDisplayedChild()); // the error, with its retry

            // Built by hand because with no server there is no row to tap; the extras are the ones
            // this screen is started with.
            Intent toClassification = new Intent(main, ClassificationBlog.class).putExtra("key", 11).putExtra("title", "Nutrición");
            ClassificationBlog classification = Robolectric.buildActivity(ClassificationBlog.class, toClassification).setup().get();
            Host.idle(30);
            assertEquals(1, ((ViewAnimator) classification.findViewById(R.id.animator)).getDisplayedChild());

            Intent toArticle = new Intent(main, Article.class).putExtra("nombre", "El punto perfecto del arroz").putExtra("clave", "1").putExtra("tipo", "articulo");
            Robolectric.buildActivity(Article.class, toArticle).setup();
            Host.idle(30);
            // For the article, the failure is seen as a toast with the generic error string.
            assertEquals(main.getString(R.string.surgio_un_error), ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(Api.SERVER_PROPERTY, server);
        }
    }
}
