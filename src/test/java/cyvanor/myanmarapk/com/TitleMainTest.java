/*
 * Checks titlemain. It fetches the list at the "link" extra, shows names and photos in two columns
 * and hides its loading views. After a failed load it shows a refresh button that loads again. A
 * tap on a card starts livefood with the item's fields as string extras.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import server.StubServer;

public class TitleMainTest extends AppTest {

    static final Intent LIST2 = new Intent().putExtra("link", SERVER + "CookingRecipes/AllStudentData2.php");

    /**
     * Shared with FoodTitleTest. The row at position must be laid out, or findViewByPosition
     * returns null.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.ImageNameTextView))
                .getText().toString();
    }

    static int photo(RecyclerView list, int position) {
        return colour(list.getLayoutManager().findViewByPosition(position).findViewById(R.id.VolleyImageView));
    }

    @Test
    public void showsNamesAndPhotosInTwoColumnsAndHidesTheLoadingViews() throws Exception {
        titlemain titles = start(titlemain.class, LIST2);
        RecyclerView list = titles.findViewById(R.id.recyclerview1);
        // The wait covers only cards 0 and 2, whose photos exist; card 1's photo is missing.
        await(() -> list.getChildCount() == 3 && photo(list, 0) == 0x2E7D32 && photo(list, 2) == 0x00838F);
        assertEquals("Tea leaf salad \u101c\u1000\u103a\u1016\u1000\u103a\u101e\u102f\u1015\u103a", name(list, 0));
        assertEquals("Samosa salad", name(list, 1));
        assertEquals(0xD7CCC8, photo(list, 1)); // its photo is missing: cardbackground shows
        // Equal tops for the first two cards show they sit side by side.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertEquals(View.GONE, titles.findViewById(R.id.btnref).getVisibility());
        assertEquals(View.GONE, titles.findViewById(R.id.textref).getVisibility());
        assertEquals(View.GONE, titles.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void refreshLoadsAgainAfterAFailedLoad() throws Exception {
        StubServer.stop();
        titlemain titles;
        try {
            titles = start(titlemain.class, LIST2);
            // A hidden progress bar marks the failed load as done. The server is up again before
            // refresh so that the retry can succeed.
            await(() -> titles.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        } finally {
            StubServer.start();
        }
        RecyclerView list = titles.findViewById(R.id.recyclerview1);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, titles.findViewById(R.id.btnref).getVisibility());
        titles.findViewById(R.id.btnref).performClick();
        await(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, titles.findViewById(R.id.btnref).getVisibility());
    }

    @Test
    public void aTapOnACardOpensItsRecipe() throws Exception {
        titlemain titles = start(titlemain.class, LIST2);
        RecyclerView list = titles.findViewById(R.id.recyclerview1);
        await(() -> list.getChildCount() == 3);
        tap(list, 2);
        Intent recipe = next(titles, livefood.class);
        assertEquals("Ginger salad", recipe.getStringExtra("title"));
        assertEquals(SERVER + "photos/ginger.png", recipe.getStringExtra("img"));
        // Every field, numbers such as msg and crd included, arrives as a string extra.
        assertEquals("10 min", recipe.getStringExtra("time"));
        assertEquals("Pickled ginger, sesame, peanuts, lime", recipe.getStringExtra("include"));
        assertEquals("Mix the ginger with sesame, peanuts and lime juice.", recipe.getStringExtra("make"));
        assertEquals("Gyin thoke", recipe.getStringExtra("description"));
        assertEquals("1", recipe.getStringExtra("msg"));
        assertEquals("3", recipe.getStringExtra("crd"));
    }
}
