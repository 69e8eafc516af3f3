/*
 * Checks foodviewer. It shows the post title both in the action bar and in tv1, and the HTML
 * content as plain text in info. The WebView gets only the content's image, centred, with its
 * Zawgyi alt text in Unicode order. Other tests pin where the image part starts and ends, the
 * store link the share item sends, and that back walks the WebView history before finishing.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

public class FoodViewerTest extends AppTest {

    // "\u1031\u1000" is Zawgyi's order of what Unicode writes "\u1000\u1031"
    static final Intent POST = new Intent().putExtra("title", "Frying the paste")
            .putExtra("content", "<p>Fry <b>slowly</b></p><a href=\"x\"><img alt=\"\u1031\u1000\" src=\"p.png\"></a><p>End</p>");

    @Test
    public void showsTheTitleTheContentAndTheImagePartInTheWebView() {
        foodviewer post = start(foodviewer.class, POST);
        assertEquals("Frying the paste", post.getSupportActionBar().getTitle());
        assertEquals("Frying the paste", ((TextView) post.findViewById(R.id.tv1)).getText().toString());
        String content = ((TextView) post.findViewById(R.id.info)).getText().toString();
        // Tags are dropped from the text view, so "Fry <b>slowly</b>" reads "Fry slowly".
        assertTrue(content, content.startsWith("Fry slowly") && !content.contains("<b>"));
        // This is the HTML string last passed to loadDataWithBaseURL.
        String page = shadowOf((WebView) post.findViewById(R.id.text)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<center><img alt=\"\u1000\u1031\" src=\"p.png\"></center>"));
        // The page holds only the image part, so the paragraph text must be absent.
        assertFalse(page.contains("Fry"));
    }

    /**
     * A fresh activity per call, so each content string yields its own page.
     */
    static String page(String content) {
        foodviewer post = start(foodviewer.class, new Intent().putExtra("title", "Post").putExtra("content", content));
        return shadowOf((WebView) post.findViewById(R.id.text)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theImagePartIsEmptyWithoutAnImageAndEndsAtTheLinkAfterIt() {
        // Without an img, the centre block is empty rather than absent.
        assertTrue(page("<p>No photo</p>").contains("<center></center>"));
        // With a link before the image, the part starts at the img and ends at the closing a after
        // it, so the first link's text stays out.
        assertTrue(page("<a href=\"y\">Link</a><a href=\"x\"><img src=\"p.png\"></a>").contains("<center><img src=\"p.png\"></center>"));
    }

    @Test
    public void shareSendsTheStoreLinkAndBackStepsThroughTheWebViewHistory() throws Exception {
        foodviewer post = start(foodviewer.class, POST);
        Toolbar bar = post.findViewById(R.id.action_bar);
        // The menu is filled only after setup, so the test waits for its single item before
        // clicking it.
        await(() -> bar.getMenu().size() == 1);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        Intent share = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cyvanor.myanmarapk.com",
                share.getStringExtra(Intent.EXTRA_TEXT));

        WebView web = post.findViewById(R.id.text);
        // With history set, back calls goBack once and keeps the activity open; once history is
        // empty, back finishes it.
        shadowOf(web).setCanGoBack(true);
        post.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(post.isFinishing());
        shadowOf(web).setCanGoBack(false);
        post.onBackPressed();
        assertTrue(post.isFinishing());
    }
}
