/*
 * Shows one recipe item passed in through intent extras: the title in a text view, the whole HTML
 * content as styled text, and only the fragment from the first image tag up to the next closing
 * link tag in a WebView. Before any view is inflated it applies the font file saved in private
 * preferences to the SERIF typeface, and the page HTML goes through mmfont.zg2uni before loading.
 * A banner ad is added to a container, with any setup failure shown as a toast. The action bar
 * offers up navigation, which finishes, and a share item. Back steps through WebView history
 * first.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class foodviewer extends AppCompatActivity {
	WebView wv;
	
    String output;
	private String endString;
	private Intent intent;
	private String uriString;
	String startString;
	String mainString;  
	String lastString;
	WebView wv1;
	private AdView adView;
    private AdView mAdView;

	String output1;
	final int FONT_ZAWGYI=0;
	final int FONT_UNI=1;
	final int FONT_NONE=2;

	int currentFont=FONT_NONE;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		// The override runs before super.onCreate and setContentView, so it is in place before any
		// view of this activity is inflated.
		SharedPreferences sp = getSharedPreferences("MyFile",MODE_PRIVATE);
		// With no saved "font" key the path becomes "font/zawgyi.ttf".
		String curfont=sp.getString("font", "zawgyi.ttf");

		TypefaceUtils.overrideFont(getApplicationContext(), "SERIF", "font/"+curfont);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.notification_template_lines);

        String title = getIntent().getStringExtra("title");

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any exception while building or attaching the banner, such as a container of another
        // view type, is caught and shown as a long toast, so the rest of onCreate still runs.
        try {
            adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.snackbar_text);
            adContainer.addView(adView);
            AdListener adListener = new BannerAdListener();
            adView.setAdListener(adListener);
            adView.loadAd();
        } catch (Exception e) {
            Toast.makeText(foodviewer.this, e.toString(), Toast.LENGTH_LONG).show();
        }
		
		String content = getIntent().getStringExtra("content");
		getIntent().getStringExtra("url");
		

		TextView tv1=(TextView)findViewById(R.id.tv1);
		TextView tv2=(TextView)findViewById(R.id.info);

	// The intent must carry a "content" extra; a null content fails at indexOf below.
	String str = content;
	// The "</a>" looked for is the first one after "<img". If either tag is missing (-1), the
	// part is empty.
	int idx3 = str.indexOf("<img");
	int idx2 = idx3 < 0 ? -1 : str.indexOf("</a>", idx3);

	// the part from the first image up to the closing link tag
	String subStr1 = idx2 < 0 ? "" : str.substring(idx3, idx2);
	// For content "x<img src=a>y</a>", idx3 is 1 and idx2 is 13, so xml becomes "<img src=a>y",
	// without the closing tag.
	String xml=subStr1;
		endString=subStr1;

	tv1.setText(title);

	// tv2 gets the whole content, while the WebView below gets only the image fragment.
	tv2.setText(Html.fromHtml(content));
		wv=(WebView)findViewById(R.id.text);
		
		wv.getSettings().setJavaScriptEnabled(false);
		wv.getSettings().setAllowFileAccess(false);
		wv.setWebViewClient(new HtmlViewClient());
	
	// The style caps images at the viewport size, so a wide image is scaled down rather than
	// scrolled sideways.
	String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
		+ "img { \tmax-width: 100%; max-height: 100%;}"
		+ "</head><body></style>";

		String page = head + "<div><p><center>" + xml + "</center></p></div>";
		// A null base URL makes the page load as about:blank, so relative links in the fragment
		// have no site to resolve against.
		wv.loadDataWithBaseURL(null,mmfont.zg2uni(page), "text/html", "UTF-8",null);
			
			}
	@Override
	protected void onDestroy() {
		// adView stays null only when its constructor threw in onCreate.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	/**
	 * Only onError acts, showing the ad error message as a long toast; the other callbacks do
	 * nothing.
	 */
	class BannerAdListener implements AdListener {

        @Override
        public void onError(Ad ad, AdError error) {
            Toast.makeText(foodviewer.this, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
            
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
		// The item has no id and is matched later by its title "share", and getItem(0) expects it
		// to be the first menu item.
		menu.add("share").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.getItem(0).setIcon(R.drawable.share0);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if(item.getItemId() == android.R.id.home){
				finish();
			return true;
		}
else		if(item.getTitle().equals("share"))
		{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			uriString="https://play.google.com/store/apps/details?id=cyvanor.myanmarapk.com";
			intent.putExtra(Intent.EXTRA_TEXT,uriString);
		
			// The send is limited to one app package; startActivity throws
			// ActivityNotFoundException when no activity there handles it.
			intent.setPackage("com.facebook.katana");
			startActivity(intent);
			return true;
		}
		else
		{
		return super.onOptionsItemSelected(item);}
	
	}
	/**
	 * Setting any WebViewClient keeps link taps inside this WebView instead of handing them to
	 * another app, which is what gives onBackPressed a history to walk.
	 */
	class HtmlViewClient extends WebViewClient
	{

		
	}
	@Override
	public void onBackPressed() {
		// Back first walks pages reached from the fragment's links and leaves the activity only
		// when there are none.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			super.onBackPressed();
		}
	}
	
}
