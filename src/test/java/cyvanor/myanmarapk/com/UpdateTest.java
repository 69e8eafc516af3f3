/*
 * Checks updatemain's two buttons: btn1 opens the app's store page and btn2 the APK download link,
 * each as an ACTION_VIEW Intent.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class UpdateTest extends AppTest {

    @Test
    public void storeAndApkButtonsOpenTheirLinks() {
        updatemain update = start(updatemain.class, new Intent());

        update.findViewById(R.id.btn1).performClick();
        // Each read consumes one launch, so the later read sees only btn2's Intent.
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cyvanor.myanmarapk.com", store.getDataString());

        update.findViewById(R.id.btn2).performClick();
        Intent apk = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apk.getAction());
        assertEquals("https://downloads.example/Application/CookingRecipes.apk", apk.getDataString());
    }
}
