/*
 * Opens the PRO recipes section and taps its first item. For a user who is not PRO, the tap starts
 * the subscription screen. After makePro, the tap starts the recipe screen, which the test builds
 * from the captured intent and waits on until the recipe's text appears.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PRO recipes from the drawer; a tap opens the recipe for a PRO user, the subscription screen for others. */
@RunWith(RobolectricTestRunner.class)
public class ProRecipesTest {

    @Test
    public void theRecipesAreListedAndATapStopsAtTheProCheck() {
        MainActivity main = Host.startApp().get();
        ProRecipes section = (ProRecipes) Sections.open(main, R.id.recipes_pro);
        RecyclerView list = section.getView().findViewById(R.id.rcv);
        // A non-empty adapter shows that the section loaded its recipes before the tap.
        assertTrue(list.getAdapter().getItemCount() > 0);

        Sections.tapFirstItem(list);

        // No one is logged in here, so the tap stops at the PRO check.
        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(main));
    }

    @Test
    public void aProUsersTapOpensTheRecipe() {
        MainActivity main = Host.startApp().get();
        // Marks the user PRO before the section opens, so the list is built for a PRO user.
        Host.makePro(main);
        ProRecipes section = (ProRecipes) Sections.open(main, R.id.recipes_pro);
        Sections.tapFirstItem(section.getView().findViewById(R.id.rcv));

        Recipe recipe = Robolectric.buildActivity(Recipe.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.until(() -> RecipeTest.screen(recipe).contains("Arroz con pollo, conejo y judías verdes."));
        assertTrue(RecipeTest.screen(recipe).contains("Arroz con pollo, conejo y judías verdes."));
    }
}
