/*
 * Checks the font choice. A first MainActivity start leaves Typeface.SERIF untouched and shows a
 * chooser. Tapping its action_divider stores "unicode.ttf" under "font" in MyFile and relaunches
 * splash. The next start makes SERIF measure like the unicode asset. It also checks that
 * mmfont.zg2uni reorders text into Unicode order.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FontTest extends AppTest {

    /**
     * Text measured to tell typefaces apart; the test relies on its width differing between the
     * two font assets.
     */
    static final String SAMPLE = "\u1019\u103c\u1014\u103a\u1019\u102c Myanmar";

    static float width(Typeface typeface) {
        // A fresh Paint keeps the default text size, so widths are comparable across typefaces.
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.measureText(SAMPLE);
    }

    @Test
    public void unicodeChoiceIsStoredAndBecomesTheSerifTypefaceOnTheNextStart() throws Exception {
        Intent posts = new Intent().putExtra("title", "Kitchen posts")
                .putExtra("make", SERVER + "feeds/cooking/posts/default?alt=json");
        Typeface before = Typeface.SERIF;
        MainActivity first = start(MainActivity.class, posts);
        // assertSame checks identity: with no stored font, the static field must not be replaced
        // at all.
        assertSame("no stored font leaves the serif typeface", before, Typeface.SERIF);

        ShadowDialog.getLatestDialog().findViewById(R.id.action_divider).performClick();
        assertEquals("unicode.ttf", first.getSharedPreferences("MyFile", Context.MODE_PRIVATE).getString("font", null));
        next(first, splash.class);

        start(MainActivity.class, posts);
        Typeface unicode = Typeface.createFromAsset(first.getAssets(), "font/unicode.ttf");
        Typeface zawgyi = Typeface.createFromAsset(first.getAssets(), "font/zawgyi.ttf");
        // createFromAsset returns new objects, so sameness is judged by width within 0.01. The
        // zawgyi assertion rules out both fonts simply having equal widths.
        assertEquals(width(unicode), width(Typeface.SERIF), 0.01);
        assertNotEquals(width(zawgyi), width(Typeface.SERIF), 0.01);
    }

    @Test
    public void zg2uniPutsZawgyiTextInUnicodeOrder() {
        // Zawgyi keeps the vowel sign e before its consonant and writes medial ra and asat with
        // other code points; Unicode puts them after the consonant.
        assertEquals("\u1019\u103c\u1014\u103a\u1019\u102c", mmfont.zg2uni("\u103b\u1019\u1014\u1039\u1019\u102c"));
        assertEquals("\u1000\u1031", mmfont.zg2uni("\u1031\u1000"));
    }
}
