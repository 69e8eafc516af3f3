/*
 * Checks livefood, the recipe screen. It loads the img extra into the flag view, titles the
 * collapsing toolbar and shows the "include" text first. Tapping tv2 swaps in "make" and swaps the
 * two tabs' colours, and tapping tv1 swaps back. A missing photo leaves the card background in
 * place, and the menu's share item sends the store link to one fixed package.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;

public class LiveFoodTest extends AppTest {

    static String text(livefood recipe, int id) {
        return ((TextView) recipe.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecipeAndSwapsItsTwoTexts() throws Exception {
        livefood recipe = start(livefood.class, new Intent().putExtra("title", "Ginger salad")
                .putExtra("include", "Pickled ginger").putExtra("make", "Mix it")
                .putExtra("img", SERVER + "photos/ginger.png"));
        // Waits until the downloaded photo has replaced whatever the flag view showed before.
        await(() -> colour(recipe.findViewById(R.id.flag)) == 0x00838F);
        assertEquals("Ginger salad", ((CollapsingToolbarLayout) recipe.findViewById(R.id.CollapsingToolbarLayout1)).getTitle());
        assertEquals("Pickled ginger", text(recipe, R.id.includeid));
        TextView tv1 = recipe.findViewById(R.id.tv1);
        TextView tv2 = recipe.findViewById(R.id.tv2);
        // These are full ARGB values, because getCurrentTextColor keeps alpha, unlike colour().
        assertEquals(0xFF6B6B6B, tv1.getCurrentTextColor());

        tv2.performClick();
        assertEquals("Mix it", text(recipe, R.id.includeid));
        assertEquals(0xFFFFFFFF, tv1.getCurrentTextColor());
        assertEquals(0xFF6B6B6B, tv2.getCurrentTextColor());
        // After its tap, tv2's background is created from texttop1.
        assertEquals(R.drawable.texttop1, shadowOf(tv2.getBackground()).getCreatedFromResId());

        tv1.performClick();
        assertEquals("Pickled ginger", text(recipe, R.id.includeid));
        assertEquals(0xFF6B6B6B, tv1.getCurrentTextColor());
    }

    @Test
    public void aMissingPhotoShowsTheCardBackgroundAndShareSendsTheStoreLink() throws Exception {
        livefood recipe = start(livefood.class, new Intent().putExtra("title", "Samosa salad")
                .putExtra("img", SERVER + "photos/missing.png"));
        Toolbar toolbar = recipe.findViewById(R.id.toolbar1);
        // The toolbar menu is inflated after setup, so the test waits for its one share item; by
        // then the failed photo load has settled.
        await(() -> toolbar.getMenu().size() == 1);
        // Same centre colour TitleMainTest sees for a missing photo: the card background.
        assertEquals(0xD7CCC8, colour(recipe.findViewById(R.id.flag)));

        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent share = shadowOf(recipe).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share Intent names a package, so only that app can receive it.
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=cyvanor.myanmarapk.com",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
