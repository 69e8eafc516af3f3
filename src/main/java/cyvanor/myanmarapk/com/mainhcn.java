package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Hosts five icon-only tabs. The first three open titlemain and differ only in the "link" extra.
 * The fourth opens foodtitle with its own "link". The fifth opens about.
 */
public class mainhcn extends TabActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainhcn);
		
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost();  // The activity TabHost
		TabHost.TabSpec spec;
		Intent intent;
		Intent intent1;

		// Create an Intent to launch an Activity for the tab
		intent = new Intent().setClass(this, titlemain.class);
		// titlemain reads this "link" extra to choose the list it loads.
		intent.putExtra("link","https://www.recipes.example/CookingRecipes/AllStudentData1.php");
		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("Android").setIndicator("",
                                                          res.getDrawable(R.drawable.icon_android_config))
				.setContent(intent);
		intent1 = new Intent().setClass(this, titlemain.class);
		intent1.putExtra("link","https://www.recipes.example/CookingRecipes/AllStudentData2.php");
		TabHost.TabSpec spec1 = tabHost.newTabSpec("Apple").setIndicator("",
                                                        res.getDrawable(R.drawable.sfood))
				.setContent(intent1);
		
		
		Intent intent2 = new Intent().setClass(this, titlemain.class);
		intent2.putExtra("link","https://www.recipes.example/CookingRecipes/AllStudentData3.php");
		TabHost.TabSpec spec2 = tabHost.newTabSpec("Windows").setIndicator("",
                                                          res.getDrawable(R.drawable.drink))
				.setContent(intent2);
		
		Intent intent3 = new Intent().setClass(this, foodtitle.class);
		intent3.putExtra("link","https://www.recipes.example/CookingRecipes/AllStudentData4.php");
		
		TabHost.TabSpec spec3 = tabHost.newTabSpec("Berry").setIndicator("",
                                                        res.getDrawable(R.drawable.sbook))
				.setContent(intent3);
        Intent intent4 = new Intent().setClass(this, about.class);
        // Each tab has its own tag, as the current tab is restored by tag.
        TabHost.TabSpec spec4 = tabHost.newTabSpec("About").setIndicator("",
                res.getDrawable(R.drawable.menumb))
                .setContent(intent4);
		// Tab indexes follow this add order, so setCurrentTab(0) opens the first titlemain tab.
		tabHost.addTab(spec);
		tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);
		
		tabHost.setCurrentTab(0);
	}
}
