/*
 * Base for the app's Robolectric tests, sharing one StubServer that is started once per test
 * class. A test starts an activity through its full lifecycle, then waits for a condition by
 * running the main looper until it holds. It then checks either the views or the Intent the
 * activity launched. Rows are tapped with real touch events, and images are judged by the RGB
 * colour at their centre.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import server.StubServer;

/** Runs the app under Robolectric against the stub server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Base URL the tests prefix to every link they pass in or expect back.
     */
    static final String SERVER = "https://www.recipes.example/";

    /**
     * Static on the abstract base, so it runs before each concrete test class. Tests that stop the
     * server restart it in finally blocks so later tests find it running.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and its onCreate work has begun when this returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Allows 15 seconds of wall time; a false from runUntil fails the test with "timed out".
        assertTrue("timed out", Host.runUntil(done, 15000));
    }

    static Intent next(Activity activity, Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the Intent, so successive calls check launches in order.
        // A null Intent or a different class fails the assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent + " is no " + expected, intent != null
                && intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    static void goOffline() {
        // With no active network info, the app's connectivity check sees no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A tap, as a finger gives it, on the row or card at position. */
    static void tap(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so position must be on
        // screen.
        View item = list.getLayoutManager().findViewByPosition(position);
        // Centre of the row in the list's coordinates; for example, a row at y 200 with height 100
        // gives y 250.
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, well short of the long-press timeout, so the list sees a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The colour at the middle of what an ImageView shows, or 0 while it shows nothing. */
    static int colour(View image) {
        android.graphics.drawable.Drawable shown = ((ImageView) image).getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return 0;
        }
        android.graphics.Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // Masking with 0xFFFFFF drops alpha, so callers compare RGB only; for example, 0xFF2E7D32
        // becomes 0x2E7D32. A drawable that is not a bitmap yields 0 above.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }
}
