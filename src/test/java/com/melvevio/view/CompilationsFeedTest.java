/*
 * Opens compilations through onItemSelected with a bundle whose "toCompilations" key is set, and
 * checks that the feed holds a header and three compilations. It then clicks the first compilation
 * and checks that its detail screen holds a header and that compilation's three recipes, both
 * counts coming from the stub server's seed.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Compilations from the drawer, one opened with its recipes. */
@RunWith(RobolectricTestRunner.class)
public class CompilationsFeedTest {

    @Test
    public void theCompilationsListOpensACompilationWithItsRecipes() {
        MainActivity main = Host.startApp().get();
        Bundle bundle = new Bundle();
        bundle.putString("toCompilations", "toCompilations");
        main.onItemSelected(3, R.id.compilations, null, bundle);
        Host.idle(30);

        CompilationsFeed feed = (CompilationsFeed) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
        // a header and the 3 seed compilations
        assertEquals(4, feed.binding.rcvCompilationFeed.getAdapter().getItemCount());

        // Adapter position 1 is the first compilation, since position 0 holds the header.
        feed.onItemClick(feed.binding.rcvCompilationFeed, 1);
        // The detail activity is started from the application context, so its intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CompilationDetail detail = Robolectric.buildActivity(CompilationDetail.class, next).setup().get();
        Host.idle(30);

        // the header and the compilation's 3 recipes
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.compilation_detail)).getAdapter().getItemCount());
    }
}
