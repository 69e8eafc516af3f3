/*
 * Checks splash's version check. The version string the server reports leads to mainhcn when it is
 * the current one and to updatemain otherwise. Either no network or a failed check shows a dialog,
 * and its close button finishes splash.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

public class SplashTest extends AppTest {

    /**
     * Restores the reported version after each test so a changed one never leaks into the next.
     */
    @After
    public void currentVersion() {
        StubServer.version = "Version 1.0";
    }

    static void opensAfterTheCheck(String version, Class<? extends Activity> screen) throws Exception {
        StubServer.version = version;
        splash splash = start(splash.class, null);
        // peekNextStartedActivity does not consume the Intent, so next() can still read and check
        // it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, screen);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void currentVersionOpensTheMainTabs() throws Exception {
        opensAfterTheCheck("Version 1.0", mainhcn.class);
    }

    @Test
    public void anotherVersionOpensTheUpdateScreen() throws Exception {
        opensAfterTheCheck("Version 2.0", updatemain.class);
    }

    @Test
    public void withoutNetworkTheDialogsCloseFinishesTheApp() throws Exception {
        goOffline();
        splash splash = start(splash.class, null);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_close).performClick();
        assertTrue(!dialog.isShowing() && splash.isFinishing());
    }

    @Test
    public void aFailedCheckShowsTheDialogToo() throws Exception {
        StubServer.stop();
        try {
            start(splash.class, null);
            await(() -> ShadowDialog.getLatestDialog() != null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            StubServer.start();
        }
    }
}
