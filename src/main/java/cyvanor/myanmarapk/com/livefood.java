/*
 * Shows one recipe from intent extras: a header image loaded with Picasso, the title on a
 * collapsing toolbar, and a two-tab switch over a single text view. tv1 selects the "include" text
 * and tv2 the "make" text; both click listeners swap colors and backgrounds between the two tabs
 * and write the matching stored string into includeid. The strings are read into fields in
 * onCreate, so they are ready before either tab can be tapped. It also adds a banner ad, supports
 * up navigation and offers a share item with a store link.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

public class livefood extends AppCompatActivity {

private TextView tv2;
    private TextView desid;
	private TextView tv1;
	CollapsingToolbarLayout collapsingToolbarLayout;
	Toolbar toolbar;
	private TextView includeid;
	private TextView makeid;
	/**
	 * make and include are fields because the tab listeners read them after onCreate has returned.
	 */
	private String make;
	private String include;
	private AdView adView;
    private String uriString;
    private AdView mAdView;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livefood);

        // Any failure while building or attaching the banner is caught and shown as a long toast,
        // so the views below are still set up.
        try {
            adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
            adContainer.addView(adView);
            AdListener adListener = new BannerAdListener();
            adView.setAdListener(adListener);
            adView.loadAd();
        } catch (Exception e) {
            Toast.makeText(livefood.this, e.toString(), Toast.LENGTH_LONG).show();
        }

String title = getIntent().getStringExtra("title");
getIntent().getStringExtra("time");
include = getIntent().getStringExtra("include");
make = getIntent().getStringExtra("make");
getIntent().getStringExtra("description");

String img = getIntent().getStringExtra("img");
getIntent().getStringExtra("crd");

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
		collapsingToolbarLayout =(CollapsingToolbarLayout) findViewById(R.id.CollapsingToolbarLayout1);
		
		// The layout's toolbar becomes the action bar here, so the up arrow enabled next appears
		// on it.
		setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

ImageView flag=(ImageView)	findViewById(R.id.flag);
// cardbackground is shown while the image loads and stays if loading fails.
picassoLoader(livefood.this,flag,img);


		// The title goes on the collapsing layout, which draws it, rather than on the toolbar.
		collapsingToolbarLayout.setTitle(title);

		includeid=(TextView)findViewById(R.id.includeid);
		// The screen opens on the first tab's text, matching the first-tab colors set below.
		includeid.setText(include);


		 tv1=(TextView)findViewById(R.id.tv1);
		tv1.setOnClickListener(new TabOneClickListener());

		tv2=(TextView)findViewById(R.id.tv2);
		tv2.setOnClickListener(new TabTwoClickListener());
		
		// This start state is the same one TabOneClickListener sets: the selected tab gets
		// texttop1 and gray #6B6B6B, the other texttop and white.
		tv1.setTextColor(Color.parseColor("#6B6B6B"));
		tv2.setTextColor(Color.parseColor("#FFFFFF"));

		tv1.setBackgroundResource(R.drawable.texttop1);
		tv2.setBackgroundResource(R.drawable.texttop);
			}


    /**
     * Picasso loads asynchronously, so this returns before the image appears; the log line only
     * marks the request.
     */
    public void picassoLoader(Context context, ImageView view, String url){
        Log.d("PICASSO", "loading image");

        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.cardbackground)
                .error(R.drawable.cardbackground)
                .into(view);
    }

    /**
     * Only onError acts, showing the ad error message as a long toast; the other callbacks do
     * nothing.
     */
    class BannerAdListener implements AdListener {

        @Override
        public void onError(Ad ad, AdError error) {
            Toast.makeText(livefood.this, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onAdLoaded(Ad ad) {


        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add("share").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// getItem(0) expects the share item to be the first menu item, and it is matched later by
		// its title rather than an id.
		menu.getItem(0).setIcon(R.drawable.share0);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;

if(item.getItemId() == android.R.id.home){

    finish();
    return true;
}
else		if(item.getTitle().equals("share"))
		{
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The link ends with the installed package name, so it follows whatever package the
			// app is built with.
			uriString="https://play.google.com/store/apps/details?id=" + getPackageName();
			intent.putExtra(Intent.EXTRA_TEXT,uriString);

			// The send is limited to one app package; startActivity throws
			// ActivityNotFoundException when no activity there handles it.
			intent.setPackage("com.facebook.katana");
			startActivity(intent);
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Restores the first-tab look and the include text; it mirrors the start state set in
	 * onCreate.
	 */
	class TabOneClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View p1)
		{
			
			tv1.setTextColor(Color.parseColor("#6B6B6B"));
			tv2.setTextColor(Color.parseColor("#FFFFFF"));

			tv1.setBackgroundResource(R.drawable.texttop1);
			tv2.setBackgroundResource(R.drawable.texttop);
			includeid.setText(include);	
		}

	

		}

	/**
	 * Mirror of TabOneClickListener: tv2 becomes the selected gray tab and includeid shows make. A
	 * missing "make" extra leaves make null, and setText(null) shows empty text.
	 */
	class TabTwoClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View p1)
		{
			tv1.setBackgroundResource(R.drawable.texttop);

			tv2.setBackgroundResource(R.drawable.texttop1);
			tv1.setTextColor(Color.parseColor("#FFFFFF"));

			tv2.setTextColor(Color.parseColor("#6B6B6B"));

			includeid.setText(make);
		}

		
		
		
	}
	}
