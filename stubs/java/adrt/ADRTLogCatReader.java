// Stand-in for the log bridge of the IDE the app was written in (a host program that is not here).
// Every activity calls it first; with no IDE to send log lines to, it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String ideName) {
    }
}
