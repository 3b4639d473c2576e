/*
 * Opens the tips section from the drawer and lays out its list at a fixed size so that rows exist.
 * It clicks rows one by one until one starts an activity. That intent must carry the type "tip",
 * and the article built from it must show the same title, visibly, with a non-empty steps list.
 * The test fails if no row starts anything.
 */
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

/** Kitchen tips from the drawer, a tip opens in Article. */
@RunWith(RobolectricTestRunner.class)
public class MainTipsTest {

    @Test
    public void aTipFromTheListOpensInArticle() {
        MainActivity main = Host.startApp().get();
        shadowOf(main).clearNextStartedActivities();
        main.getNavigationDrawerFragment().select(0, R.id.fragment_main_tip);
        Host.idle(30);
        MainTips tips = (MainTips) main.getCurrentFragment();
        RecyclerView list = tips.getView().findViewById(R.id.rcvrecipeshome);
        // A RecyclerView builds no child views until it is measured and laid out; the 4000-pixel
        // height lets several rows be built at once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int tip = -1;
        // Stops at the first row whose click starts an activity; rows that start nothing are
        // skipped.
        for (int i = 0; i < list.getChildCount() && tip < 0; i++) {
            list.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                assertEquals("tip", started.getStringExtra("tipo"));
                Article article = Robolectric.buildActivity(Article.class, started).setup().get();
                Host.idle(20);
                TextView title = article.findViewById(R.id.upperTitle);
                assertEquals(started.getStringExtra("nombre"), title.getText().toString());
                assertTrue(title.isShown());
                RecyclerView steps = article.findViewById(R.id.rcv);
                assertTrue(steps.getAdapter().getItemCount() > 0);
                tip = i;
            }
        }
        assertTrue(tip >= 0);
    }
}
