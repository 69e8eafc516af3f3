/*
 * Shows one feed's posts as a list and opens a tapped post in foodviewer. onCreate reads the
 * extras, where title names the SharedPreferences file caching the feed and make is the feed URL,
 * then calls refresh, which parses the cached JSON or starts DownloadTask. Both paths leave the
 * text in jsonStr and end in processJSON, which rebuilds posts and binds a new MyAdapter;
 * ItemClicker indexes the same list by row position. Until the "font" preference holds one of two
 * file names, each launch shows a font dialog whose choice is saved before the app relaunches.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

	boolean online=false;
	MyAdapter adapter;
	ListView lv;

	private Dialog webViewDialog;
	private Button btClose;
	private Button btnref;
	private Button btClose1;
	private TextView textref;
	private ProgressBar progressBar;
	private String title;
	private String include;
	private String make;
	private String time;
	private String description;
	private String img;
	private Intent intent;
	private InterstitialAd interstitialAd ;
	private SharedPreferences sharedPreferences ;
	JSONArray ja2 ;
	/**
	 * Raw feed text shared by refresh, DownloadTask.onPostExecute and processJSON; processJSON
	 * parses whatever it holds at the moment it is called.
	 */
	String jsonStr="";
	int totalPosts = 0;

	/**
	 * Null until the first processJSON call, which replaces it with a fresh list; MyAdapter and
	 * ItemClicker both read it by row position, so row i is posts.get(i).
	 */
	List<PostItem> posts ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");

		// The saved font name is read before super.onCreate and handed to TypefaceUtils as "font/"
		// plus the name; with no choice saved yet the path is "font/DefaultName".
		SharedPreferences sh = getSharedPreferences("MyFile", MODE_PRIVATE);
		String name = sh.getString("font", "DefaultName");
		TypefaceUtils.overrideFont(getApplicationContext(), "SERIF", "font/" + name);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainactivity);
		interstitialAd = new InterstitialAd(this, "PLACEHOLDER_INTERSTITIAL_PLACEMENT_ID");

		// title also names the SharedPreferences file that caches this feed, and make is the URL
		// DownloadTask fetches.
		title = getIntent().getStringExtra("title");
		time = getIntent().getStringExtra("time");
		include = getIntent().getStringExtra("include");
		make = getIntent().getStringExtra("make");
		description = getIntent().getStringExtra("description");
		img = getIntent().getStringExtra("img");

		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		lv = (ListView) findViewById(R.id.btn1);
		lv.setOnItemClickListener(new ItemClicker());

		textref = (TextView) findViewById(R.id.VolleyImageView);
		progressBar = (ProgressBar) findViewById(R.id.cardview1);
		btnref = (Button) findViewById(R.id.ImageNameTextView);

		btnref.setOnClickListener(new RefreshClicker());

		// The refresh button, message and progress bar start visible as a loading state; refresh
		// hides all three for a cached feed, and onPostExecute leaves the button showing when the
		// download gave no feed.
		btnref.setVisibility(View.VISIBLE);
		textref.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		refresh();
		try {
			adView = new AdView(MainActivity.this,"PLACEHOLDER_BANNER_PLACEMENT_ID" , AdSize.BANNER_HEIGHT_50);
			LinearLayout adContainer = (LinearLayout) findViewById(R.id.snackbar_text);
			adContainer.addView(adView);
			adView.setAdListener(new AdViewListener());
			adView.loadAd();
		} catch (Exception e) {
			Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
		}

		SharedPreferences sh1 = getSharedPreferences("MyFile", MODE_PRIVATE);
		String name1 = sh1.getString("font", "DefaultName");

		// The dialog shows whenever the stored name is neither "unicode.ttf" nor "zawgyi.ttf",
		// including the default "DefaultName" on first launch, so it keeps returning until a
		// choice is saved.
		if(name1.equals("unicode.ttf") || name1.equals("zawgyi.ttf")){ } else { showFontDialog(); }
	}

	/**
	 * Counts any active network, even one still connecting or not connected; isOnline additionally
	 * requires isConnectedOrConnecting.
	 */
	private boolean NetTest() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null;
	}

	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	private AdView adView;

	private class AdViewListener implements com.facebook.ads.AdListener {

		@Override
		public void onError(Ad ad, AdError adError) {
			Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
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

	/**
	 * Each call builds a new non-cancelable dialog and stores it in webViewDialog, the same field
	 * showFontDialog uses, so DismissClick closes whichever dialog was created last; the window
	 * attributes are copied first so only width, height and gravity change.
	 */
	public void showInternetDialog() {
		webViewDialog = new Dialog(this);
		webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		webViewDialog.setContentView(R.layout.notification_template_media);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(webViewDialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		webViewDialog.getWindow().setAttributes(lp);

		webViewDialog.setCancelable(false);

		btClose = (Button) webViewDialog.findViewById(R.id.action_divider);
		btClose.setOnClickListener(new DismissClick());

		webViewDialog.show();
	}

	/**
	 * Because the dialog cannot be cancelled, the user must press one of its two buttons, each of
	 * which saves a font and relaunches the app.
	 */
	public void showFontDialog() {
		webViewDialog = new Dialog(this);
		webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		webViewDialog.setContentView(R.layout.notification_media_cancel_action);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(webViewDialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		webViewDialog.getWindow().setAttributes(lp);

		webViewDialog.setCancelable(false);

		btClose = (Button) webViewDialog.findViewById(R.id.action_divider);
		btClose.setOnClickListener(new UnicodeClick());

		btClose1 = (Button) webViewDialog.findViewById(R.id.splashscreen);
		btClose1.setOnClickListener(new ZawgyiClick());

		webViewDialog.show();
	}

	private class DismissClick implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			webViewDialog.dismiss();
		}
	}

	/**
	 * commit writes the preference synchronously, so the new font is stored before the launch
	 * intent with FLAG_ACTIVITY_CLEAR_TOP starts the app again and the next onCreate reads it.
	 */
	private class ZawgyiClick implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			SharedPreferences sh = getSharedPreferences("MyFile", MODE_PRIVATE);
			SharedPreferences.Editor myEdit = sh.edit();
			myEdit.putString("font", "zawgyi.ttf");
			myEdit.commit();
			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName() );
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			Toast.makeText(MainActivity.this, "Zawgyi\u1000\u102d\u102f \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT).show();
			webViewDialog.dismiss();
		}
	}

	private class UnicodeClick implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			SharedPreferences sh = getSharedPreferences("MyFile", MODE_PRIVATE);
			SharedPreferences.Editor myEdit = sh.edit();
			myEdit.putString("font", "unicode.ttf");
			myEdit.commit();
			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName() );
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			Toast.makeText(MainActivity.this, "Unicode\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();
			webViewDialog.dismiss();
		}
	}

	/**
	 * Returns the text between the first str1 and the next str2 after it, or "" if either is
	 * missing; for "a[b]c" with "[" and "]", start is 1, end is the "]" found from index 2, which
	 * is 3, and the result is "b".
	 */
	public static String getSubString(final String str,
									  final String str1, final String str2) {
		int start = str.indexOf(str1);
		int end = start < 0 ? -1 : str.indexOf(str2, start + str1.length());
		return end < 0 ? "" : str.substring(start + str1.length(), end);
	}

	/**
	 * Restarts the activity with its own intent, so onCreate runs again with the same extras and
	 * refresh retries the cache and then the download.
	 */
	private class RefreshClicker implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}

	/**
	 * A missing or empty "lastData" entry in the file named by title means nothing is cached, so
	 * the feed is downloaded; otherwise the cached text goes straight to processJSON with all
	 * loading widgets hidden.
	 */
	private void refresh()
	{
		sharedPreferences = getSharedPreferences(title, Context.MODE_PRIVATE);
		jsonStr = sharedPreferences.getString("lastData","");
		if(jsonStr.equals("")) {
			new DownloadTask().execute(make);
		}
		else
		{
			sharedPreferences = getSharedPreferences(title, Context.MODE_PRIVATE);
			jsonStr = sharedPreferences.getString("lastData", "");
			try
			{
				btnref.setVisibility(View.GONE);
				textref.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				processJSON();
			}
			catch(Exception e){Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();}
		}
	}

	private class DownloadTask extends AsyncTask<String, Void, String> {
		public DownloadTask() {
		}
		@Override
		protected String doInBackground(String... url) {
			// The first response supplies the openSearch$totalResults count, which is appended for
			// a second request: with make as U and a count of "42", the second URL is U +
			// "&max-results=42", so U must already hold a query string.
			String result = new HttpHandler().makeServiceCall(url[0]);

			try {
				JSONObject feedObj = (new JSONObject(result)).getJSONObject("feed");
				JSONObject entryObj = feedObj.getJSONObject("openSearch$totalResults");
				totalPosts = Integer.parseInt(entryObj.getString("$t"));
				// fetch again, asking for all posts at once
				result = new HttpHandler().makeServiceCall(url[0] + "&max-results=" + totalPosts);

			} catch (Exception e) {
			}

			// If the first response is null, is not JSON or lacks the count, the exception is
			// swallowed and that first response is returned unchanged; if the second request
			// fails, null is returned, which onPostExecute turns into "".
			return result;
		}

		@Override
		public void onPostExecute(String result) {
			// Only a feed is stored as the cache for this title, and only then is Refresh hidden. A
			// cached response is reused on later launches instead of being downloaded again; a
			// failed or non-feed download is not kept, so Refresh stays to try again.
			jsonStr = result == null ? "" : result;
			try {
				new JSONObject(jsonStr).getJSONObject("feed");
				SharedPreferences sharedPreferences = getSharedPreferences(title, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("lastData", jsonStr);
				editor.commit();
				btnref.setVisibility(View.GONE);
			} catch (JSONException e) {
			}
			// Both indicators are hidden even after a failed download; processJSON then finds no
			// feed and shows an empty list, leaving only Refresh visible.
			textref.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			processJSON();
		}
	}

	/**
	 * Each entry must have title, published and content objects holding a "$t" string; one missing
	 * member throws JSONException, which stops the loop and skips the reverse, keeping the earlier
	 * entries in feed order. The thumbnail is read after the item is added, so an entry without
	 * media still appears with thumbnailUrl left as "".
	 */
	private void processJSON() {
		posts = new ArrayList<PostItem>();

		try {

			JSONObject feedObj = (new JSONObject(jsonStr)).getJSONObject("feed");
			JSONArray entries = feedObj.getJSONArray("entry");

			for (int i = 0; i < entries.length(); i++) {
				PostItem postItem = new PostItem();

				JSONObject entryObj = entries.getJSONObject(i);

				JSONObject titleObj = entryObj.getJSONObject("title");
				postItem.title = titleObj.getString("$t");

				JSONObject publishObj = entryObj.getJSONObject("published");
				postItem.publisher = publishObj.getString("$t");

				JSONObject contentObj = entryObj.getJSONObject("content");
				postItem.content = contentObj.getString("$t");

				posts.add(postItem);

				try {
					JSONObject mediaObj = entryObj.getJSONObject("media$thumbnail");
					postItem.thumbnailUrl = mediaObj.getString("url");
				} catch (Exception e) { // When there is no media object
				}

			}
			// Reverses feed order, so entries A, B, C from the feed are listed as C, B, A.
			Collections.reverse(posts);

		} catch (JSONException e) {
		}

		adapter = new MyAdapter();
		lv.setAdapter(adapter);

	}

	/**
	 * Fields start as "" rather than null, so getView can test thumbnailUrl.length() directly for
	 * entries without media.
	 */
	public class PostItem {
		public String updated = "";
		public String title = "";
		public String content = "";
		public String thumbnailUrl = "";
		public String publisher = "";
		public String author = "";
	}

	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return posts.size();
		}

		@Override
		public Object getItem(int i) {
			return posts.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			// Rows are recycled, so an old view may still show or be loading another post's image;
			// the else branch cancels any pending request on it before putting the logo back.
			View v = view;
			if (v == null) {
				v = getLayoutInflater().inflate(R.layout.cardview, null);
			}
			TextView tv = (TextView) v.findViewById(R.id.tv1);
			ImageView iconView = (ImageView) v.findViewById(R.id.bt_close1);

			// The URL goes through Html.fromHtml first, which turns HTML entities such as "&amp;"
			// back into plain characters before loading.
			if (posts.get(i).thumbnailUrl.length() > 0) {
				Picasso.with(getApplicationContext())
						.load(Html.fromHtml(posts.get(i).thumbnailUrl).toString())
						.into(iconView);
			} else {
				Picasso.with(getApplicationContext()).cancelRequest(iconView);
				iconView.setImageResource(R.drawable.logo);
			}

			String publisher = posts.get(i).publisher;

			String Date = publisher.substring(0, publisher.indexOf("T"));
			String Time = publisher.substring(11, 16);

			tv.setText(posts.get(i).title);
			return v;
		}
	}

	class ItemClicker implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {

			// NetTest only checks that a network exists; with one, the tapped post's title,
			// content and thumbnail URL go to foodviewer as extras, otherwise the internet dialog
			// opens and nothing starts.
			if (NetTest()) {
				Intent intent = new Intent(MainActivity.this, foodviewer.class);
				PostItem postItem = posts.get(arg2);
				intent.putExtra("title", postItem.title);
				intent.putExtra("content", postItem.content);
				intent.putExtra("url", postItem.thumbnailUrl);
				startActivity(intent);

				// The single interstitialAd from onCreate gets a new listener on every tap, and
				// onAdLoaded shows the ad as soon as it loads.
				interstitialAd.setAdListener(new InterstitialAdListener() {

					@Override
					public void onError(Ad ad, AdError adError) {

						Toast.makeText(getApplicationContext(), "Interstitial ad failed to load: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onAdLoaded(Ad ad) {

						interstitialAd.show();
					}

					@Override
					public void onAdClicked(Ad ad) {
					}

					@Override
					public void onLoggingImpression(Ad ad) {
					}

					@Override
					public void onInterstitialDismissed(Ad arg0) {
					}

					@Override
					public void onInterstitialDisplayed(Ad arg0) {
					}
				});

				interstitialAd.loadAd();
			} else {
				showInternetDialog();
			}
		}
	}


	/**
	 * The up arrow enabled in onCreate arrives as android.R.id.home and finishes the activity; any
	 * other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				finish(); // close this activity and return to preview activity (if there is any)
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
