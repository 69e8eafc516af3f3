/*
 * Offers two ways to update the app: btn1 opens the store listing for this app's package and btn2
 * opens a direct APK download link. Both use ACTION_VIEW intents, so the system picks which app
 * handles each link.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

public class updatemain extends AppCompatActivity {
	TabHost tabHost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.apkcheck);
		
		((Button)findViewById(R.id.btn1)).setOnClickListener(new StoreClickListener());
		
		((Button)findViewById(R.id.btn2)).setOnClickListener(new ApkClickListener());
	}
	class StoreClickListener implements View.OnClickListener { public void onClick(View  p1){
		// getPackageName fills the id parameter, so the listing always matches the installed
		// package.
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
			Intent it = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(it);
	}	
	}
	
	class ApkClickListener implements View.OnClickListener{ public void onClick(View v){
		startActivity(new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("https://downloads.example/Application/CookingRecipes.apk")));

	}
	}
	
	
	
}
