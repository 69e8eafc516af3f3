/*
 * Checks MainActivity's post list for the feed named by "make". It downloads the feed and stores
 * the raw JSON as "lastData" in preferences named after "title". The posts are listed in reverse
 * order with thumbnails, and the cache is used when the server is down. Other tests cover a failed
 * download that caches nothing and shows refresh, refresh and up finishing the screen, and a tap
 * that opens foodviewer online or a dialog offline.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

public class PostFeedTest extends AppTest {

    /**
     * The "title" extra also names the preferences file of the cache, so tests sharing this Intent
     * share one cache.
     */
    static final Intent KITCHEN = new Intent().putExtra("title", "Kitchen posts")
            .putExtra("make", SERVER + "feeds/cooking/posts/default?alt=json");

    static ListView loaded(MainActivity posts) throws InterruptedException {
        ListView list = posts.findViewById(R.id.btn1);
        // A placeholder that is not a bitmap reads as 0, so the wait ends only once all three
        // thumbnails hold decoded images.
        await(() -> list.getChildCount() == 3 && thumbnail(list, 0) != 0 && thumbnail(list, 1) != 0 && thumbnail(list, 2) != 0);
        return list;
    }

    static int thumbnail(ListView list, int row) {
        return colour(list.getChildAt(row).findViewById(R.id.bt_close1));
    }

    static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void downloadsEveryPostCachesThemAndListsThemReversed() throws Exception {
        ListView list = loaded(start(MainActivity.class, KITCHEN));
        assertEquals("Storing fish sauce", title(list, 0));
        assertEquals("Washing rice", title(list, 1));
        assertEquals("Frying the paste", title(list, 2));
        assertEquals(0xF9A825, thumbnail(list, 0));
        assertEquals(0xE53935, thumbnail(list, 1)); // no thumbnail: the logo
        // The cache holds the raw feed JSON, so the entry count under feed equals the number of
        // posts.
        String cache = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Kitchen posts", Context.MODE_PRIVATE).getString("lastData", "");
        assertEquals(3, new JSONObject(cache).getJSONObject("feed").getJSONArray("entry").length());

        // With the server stopped, this start can only list posts from the cache written above;
        // finally restarts the server for later tests.
        StubServer.stop();
        try {
            ListView cached = loaded(start(MainActivity.class, KITCHEN));
            assertEquals("Storing fish sauce", title(cached, 0));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void aFailedDownloadIsNotCachedAndLeavesRefresh() throws Exception {
        StubServer.stop();
        try {
            MainActivity posts = start(MainActivity.class, KITCHEN);
            // cardview1 turning GONE marks the end of the attempt; ImageNameTextView is then the
            // visible refresh.
            await(() -> posts.findViewById(R.id.cardview1).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, posts.findViewById(R.id.ImageNameTextView).getVisibility());
            // The empty default shows nothing was written for the failed download.
            assertEquals("", posts.getSharedPreferences("Kitchen posts", Context.MODE_PRIVATE).getString("lastData", ""));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void refreshStartsItAgainAndUpFinishes() {
        MainActivity posts = start(MainActivity.class, KITCHEN);
        posts.findViewById(R.id.ImageNameTextView).performClick();
        // Refresh restarts MainActivity with the same title and finishes this one.
        assertEquals("Kitchen posts", next(posts, MainActivity.class).getStringExtra("title"));
        assertTrue(posts.isFinishing());

        MainActivity other = start(MainActivity.class, KITCHEN);
        // android.R.id.home is the action bar's up button.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aTapOpensThePostOnlineAndTheOfflineDialogOffline() throws Exception {
        MainActivity posts = start(MainActivity.class, KITCHEN);
        ListView list = loaded(posts);
        // Row 2 is "Frying the paste", because the list is reversed.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent post = next(posts, foodviewer.class);
        assertEquals("Frying the paste", post.getStringExtra("title"));
        assertTrue(post.getStringExtra("content").contains("<img src=\"" + SERVER + "photos/curry.png\">"));

        goOffline();
        list.performItemClick(list.getChildAt(2), 2, 0);
        // Offline, no activity starts; a dialog shows instead, and its action_divider closes it.
        assertNull(shadowOf(posts).getNextStartedActivity());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.action_divider).performClick();
        assertTrue(!offline.isShowing());
    }
}
