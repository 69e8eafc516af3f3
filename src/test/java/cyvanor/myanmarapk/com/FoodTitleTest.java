/*
 * Checks foodtitle, the mixed list. It loads four items from AllStudentData4.php into one column.
 * A tap opens livefood, MainActivity or bookview according to each item's msg, passing the row's
 * name as "title". Further tests call ParseJSonResponse directly to show that an item lacking
 * fields is dropped. They also cover the button back to mainhcn, the font chooser with its
 * relaunch, and bookview's display.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FoodTitleTest extends AppTest {

    static final Intent LIST4 = new Intent().putExtra("link", SERVER + "CookingRecipes/AllStudentData4.php");

    static RecyclerView loaded(foodtitle mixed) throws InterruptedException {
        RecyclerView list = mixed.findViewById(R.id.line3);
        // Every row must be attached, because the later taps look rows up by position.
        await(() -> list.getChildCount() == 4);
        return list;
    }

    @Test
    public void listsTheItemsInOneColumnAndATapOpensEachByItsMsg() throws Exception {
        foodtitle mixed = start(foodtitle.class, LIST4);
        RecyclerView list = loaded(mixed);
        // The second row sits lower, which shows one column; in a grid the first two rows would
        // share a top.
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
        assertEquals("Kitchen posts", TitleMainTest.name(list, 1));
        Class<?>[] opens = {livefood.class, MainActivity.class, MainActivity.class, bookview.class};
        for (int item = 0; item < 4; item++) {
            tap(list, item);
            // asSubclass narrows the Class<?> entry to what next expects. Each tap must start
            // exactly one activity of that class.
            Intent opened = next(mixed, opens[item].asSubclass(android.app.Activity.class));
            assertEquals(TitleMainTest.name(list, item), opened.getStringExtra("title"));
        }
        // Item 2 is tapped again to check that its MainActivity launch carries the feed URL as
        // "make".
        tap(list, 2);
        assertEquals(SERVER + "feeds/snacks/posts/default?alt=json", next(mixed, MainActivity.class).getStringExtra("make"));
    }

    @Test
    public void anItemMissingAFieldIsLeftOutSoATapOpensItsOwnRow() throws Exception {
        foodtitle mixed = start(foodtitle.class, new Intent().putExtra("link", SERVER + "none"));
        // The link path serves no list, so only this array fills the view; org.json accepts its
        // unquoted keys and values. "Broken" lacks every field but name and photo, so two rows
        // remain and position 1 is Book.
        mixed.ParseJSonResponse(new JSONArray("[{name:Soup,photo:p,itemnum:1,price:'',description:'',msg:1,phone:'',crd:''},"
                + "{name:Broken,photo:p},{name:Book,photo:p,itemnum:3,price:'',description:'',msg:4,phone:'',crd:''}]"));
        RecyclerView list = mixed.findViewById(R.id.line3);
        await(() -> list.getChildCount() == 2);
        tap(list, 1);
        assertEquals("Book", next(mixed, bookview.class).getStringExtra("title"));
    }

    @Test
    public void itsButtonReturnsToTheMainTabs() {
        foodtitle mixed = start(foodtitle.class, LIST4);
        // Clicking this view must start mainhcn and finish foodtitle.
        mixed.findViewById(R.id.ImageNameTextView).performClick();
        next(mixed, mainhcn.class);
        assertTrue(mixed.isFinishing());
    }

    @Test
    public void theFontChooserShowsUntilAFontIsChosenAndTheChoiceRelaunches() {
        foodtitle mixed = start(foodtitle.class, LIST4);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // Choosing here stores "zawgyi.ttf" and relaunches splash as a launcher intent, closing
        // the chooser.
        chooser.findViewById(R.id.splashscreen).performClick();
        assertEquals("zawgyi.ttf", mixed.getSharedPreferences("MyFile", Context.MODE_PRIVATE).getString("font", null));
        assertTrue(next(mixed, splash.class).hasCategory(Intent.CATEGORY_LAUNCHER));
        assertFalse(chooser.isShowing());
        start(foodtitle.class, LIST4);
        // With a font now stored, a new start opens no dialog, so the latest one is still the old
        // chooser.
        assertSame(chooser, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bookviewShowsTheBookItem() throws Exception {
        foodtitle mixed = start(foodtitle.class, LIST4);
        // Position 3 is the msg 4 item; its Intent starts bookview unchanged, so title and
        // description reach it.
        tap(loaded(mixed), 3);
        bookview book = start(bookview.class, next(mixed, bookview.class));
        assertEquals("The rice book", book.getSupportActionBar().getTitle());
        assertTrue(((TextView) book.findViewById(R.id.info)).getText().toString().startsWith("Rice is cooked in every home."));
    }
}
