// The start: Robolectric stands in for a device. It starts the stub server, opens the app at its
// launcher activity, runs the main looper while the app goes from screen to screen, prints each
// screen's class name, saves each screen (and a dialog shown over it) to target/screens/, and stops
// the server. Run by the README's start command.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; intent != null; screen++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                String name = activity.getClass().getSimpleName();
                System.out.println("Screen " + screen + ": " + name);
                Host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 8000);
                Host.save(activity.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + name + ".png"));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    Host.save(dialog.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + name + "-dialog.png"));
                }
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            StubServer.stop();
        }
    }
}
