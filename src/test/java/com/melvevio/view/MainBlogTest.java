package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 35: blog from the drawer, a classification, then one of its articles. */
@RunWith(RobolectricTestRunner.class)
public class MainBlogTest {

    @Test
    public void aClassificationListsArticlesThatOpen() {
        MainActivity main = Host.startApp().get();
        shadowOf(main).clearNextStartedActivities();
        main.getNavigationDrawerFragment().select(0, R.id.blog_kiwi);
        Host.idle(30);
        MainBlog blog = (MainBlog) main.getCurrentFragment();
        blog.onItemClick(null, 0);
        Intent toClassification = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassificationBlog.class.getName(), toClassification.getComponent().getClassName());

        ClassificationBlog classification = Robolectric.buildActivity(ClassificationBlog.class, toClassification).setup().get();
        Host.idle(30);
        RecyclerView articles = classification.findViewById(R.id.feed_articles_classification);
        assertTrue(articles.getAdapter().getItemCount() > 0);
        classification.onViewItem(articles, 0, 0);
        Intent toArticle = shadowOf(classification).getNextStartedActivity();

        Article article = Robolectric.buildActivity(Article.class, toArticle).setup().get();
        TextView title = article.findViewById(R.id.upperTitle);
        Host.until(() -> title.getText().toString().equals(toArticle.getStringExtra("nombre")));
        assertEquals(toArticle.getStringExtra("nombre"), title.getText().toString());
    }
}
