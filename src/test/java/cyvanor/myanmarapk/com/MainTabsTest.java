/*
 * Checks mainhcn's five tabs. The first three host titlemain, the fourth foodtitle and the fifth
 * about. Each of the first four gets a "link" extra pointing at a numbered data file under SERVER.
 */
package cyvanor.myanmarapk.com;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class MainTabsTest extends AppTest {

    @Test
    public void fiveTabsOpenTheThreeListsTheMixedListAndAbout() {
        mainhcn tabs = start(mainhcn.class, new Intent());
        assertEquals(5, tabs.getTabWidget().getTabCount());
        Class<?>[] opened = {titlemain.class, titlemain.class, titlemain.class, foodtitle.class, about.class};
        for (int tab = 0; tab < 5; tab++) {
            tabs.getTabHost().setCurrentTab(tab);
            Activity activity = tabs.getLocalActivityManager().getCurrentActivity();
            assertEquals(opened[tab], activity.getClass());
            // tab + 1 maps tabs 0 to 3 onto files 1 to 4; for example, tab 2 expects
            // AllStudentData3.php. The about tab takes no link.
            if (tab < 4) {
                assertEquals(SERVER + "CookingRecipes/AllStudentData" + (tab + 1) + ".php",
                        activity.getIntent().getStringExtra("link"));
            }
        }
    }
}
