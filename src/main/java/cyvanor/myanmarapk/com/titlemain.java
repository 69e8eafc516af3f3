/*
 * Shows a two-column grid of items fetched as a JSON array from the URL in the launching intent's
 * "link" extra, plus a banner ad and an interstitial ad. onCreate sets up the ads, lists and grid,
 * then JSON_HTTP_CALL queues a Volley request. JsonRequestListener hides the loading views and
 * passes the array to ParseJSonResponse, which fills parallel string lists and the adapter's item
 * list. ItemTouchListener turns a single tap into a grid position, copies that index from the
 * parallel lists into an intent for livefood, then loads the interstitial, which
 * InterstitialOpenListener shows once it has loaded.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class titlemain extends AppCompatActivity {
    /**
     * ImageTitleNameArrayListForClick, img, itemnum, price, description, msg, phone and crd are
     * parallel lists: ParseJSonResponse appends to all eight for the same JSON object, so one
     * adapter position indexes the same item in each.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Backing list handed to RecyclerViewAdapter; it grows in step with the parallel lists.
     */
    List<DataAdapter> ListOfdataAdapter;
    ArrayList<String> crd;
    ArrayList<String> description;
    private Dialog webViewDialog;
    private String link;
    String HTTP_JSON_URL;
    private TextView textref;
    private ProgressBar progressBar;
    RecyclerView recyclerView;
    ArrayList<String> img;
    ArrayList<String> itemnum;
    HashMap<String, String> HashMapForURL;
    String Image_Name_JSON = "image_title";
    int RecyclerViewItemPosition;
    View view;
    HashMap<String, Integer> HashMapForLocalRes;
    ArrayList<String> price;
    ArrayList<String> phone;
    ArrayList<String> msg;
    JsonArrayRequest RequestOfJSonArray;
    private AdView adView;
    private AdView mAdView;
    RequestQueue requestQueue;
    private Button btnref;
    String Image_URL_JSON = "image_url";
    private Button btClose;
    private Button btClose1;
    private InterstitialAd interstitialAd;
    String gg = "http://media.example/images/cupcake-1.png";
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.titlemain);

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		 // Any exception while building or loading the banner only produces a toast, so onCreate
		 // goes on and the item list still loads.
		 try {
		// Instantiate an AdView view
		adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

		// Add the ad view to your activity layout
		adContainer.addView(adView);
		
		// Set an ad listener to get notified when an ad fails, is clicked etc
		
		BannerAdListener ad1 = new BannerAdListener();
		
		// The listener is attached before loadAd so that a failed load reaches
		// BannerAdListener.onError.
		adView.setAdListener(ad1);

		adView.loadAd();
		
		  }catch (Exception e){
			   Toast.makeText(this, e.toString(),Toast.LENGTH_LONG).show();
			  }
		
		
		HTTP_JSON_URL = getIntent().getStringExtra("link");

        // The lists must exist before JSON_HTTP_CALL, because the response callback appends to
        // them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        img = new ArrayList<>();
        price = new ArrayList<>();
		itemnum = new ArrayList<>();
        phone = new ArrayList<>();
        description = new ArrayList<>();
		msg = new ArrayList<>();
		crd = new ArrayList<>();

		ListOfdataAdapter = new ArrayList<>();

        Context ctx = getApplicationContext();

        recyclerView = findViewById(R.id.recyclerview1);

        recyclerView.setHasFixedSize(true);

        // Two columns, so items fill the grid in pairs per row.
        layoutManagerOfrecyclerView = new GridLayoutManager(ctx, 2);

        recyclerView.setLayoutManager(layoutManagerOfrecyclerView);

		textref = findViewById(R.id.textref);
		progressBar = findViewById(R.id.progressBar1);
		btnref = findViewById(R.id.btnref);
		btnref.setOnClickListener(new RefreshClickListener());	

// The refresh button, text and progress bar start visible; the response and error callbacks hide
// them.
btnref.setVisibility(View.VISIBLE);
		textref.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		// The request goes out before the touch listener is added; a tap before data arrives finds
		// no child view and does nothing.
		JSON_HTTP_CALL();
		recyclerView.addOnItemTouchListener(new ItemTouchListener());		

    }
	
	@Override
protected void onDestroy() {
	// adView stays null if its constructor threw inside the try block, so each resource is
	// released only if it exists.
	if (interstitialAd != null) {
		interstitialAd.destroy();
	}
	if (adView != null) {
		adView.destroy();
	}
	if (requestQueue != null) {
		requestQueue.stop();
	}
	super.onDestroy();
}
	/**
	 * Builds a full-width, centred, untitled dialog from the internet layout. setCancelable(false)
	 * blocks the back key and outside taps, so bt_close with DialogCloseListener is the only way
	 * to dismiss it.
	 */
	public  void showInternetDialog() {
		webViewDialog = new Dialog(titlemain.this);
		webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		webViewDialog.setContentView(R.layout.internet);
		// Copies the window's current attributes first, so only width, height and gravity change.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(webViewDialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		webViewDialog.getWindow().setAttributes(layoutParams);
		webViewDialog.setCancelable(false);
		btClose = webViewDialog.findViewById(R.id.bt_close);
		btClose.setOnClickListener(new DialogCloseListener());
		webViewDialog.show();	
		}
		class DialogCloseListener implements View.OnClickListener { public void onClick(View  p1){
		webViewDialog.dismiss();
		}
		}
		/**
		 * Returns true whenever the system reports an active network; it does not check whether
		 * that network is connected or can reach the server.
		 */
		private boolean NetTest() {
			ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = manager.getActiveNetworkInfo();
			if (networkinfo != null) { return true; }
			else { return  false;
			}
		}
	
	
	
	
	
	
/**
 * Builds a new request on each call but reuses one queue. ParseJSonResponse appends to the
 * existing lists, so a second successful response adds its items after the first.
 */
public void JSON_HTTP_CALL() {

	RequestOfJSonArray = new JsonArrayRequest(HTTP_JSON_URL,
										new JsonRequestListener(),
										new JsonErrorListener());	
	if (requestQueue == null) {
		requestQueue = Volley.newRequestQueue(titlemain.this);
	}
	requestQueue.add(RequestOfJSonArray);
}
	
	class RetryClickListener implements View.OnClickListener { public void onClick(View  p1){
		JSON_HTTP_CALL();
}	
	}
	
	class JsonRequestListener implements Response.Listener<JSONArray> {

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
}
	
	

public void onResponse(JSONArray response) {

btnref.setVisibility(Button.GONE);
		textref.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
ParseJSonResponse(response);
}
}
	class DialogDismissListener implements View.OnClickListener { public void onClick(View  p1){
		webViewDialog.dismiss();
		}
	}
	
	/**
	 * Sends the request again with the same URL; the loading views are not shown again here.
	 */
	class RefreshClickListener implements View.OnClickListener { public void onClick(View  p1){		
		
JSON_HTTP_CALL();
		
	}}



/**
 * Hides the text and progress bar but leaves btnref visible, so the user can retry through
 * RefreshClickListener.
 */
class JsonErrorListener implements Response.ErrorListener {

@Override
public void onErrorResponse(VolleyError error) {
	textref.setVisibility(View.GONE);
	progressBar.setVisibility(View.GONE);
	Toast.makeText(titlemain.this, error.toString(), Toast.LENGTH_LONG).show();
}
	
}




/**
 * Reads all eight fields with getString before any list add. An object missing a field throws
 * JSONException and is skipped whole, which keeps the lists aligned. For example, in a 3-element
 * array whose second object lacks "crd", elements 0 and 2 are added and each list ends up with
 * size 2.
 */
public void ParseJSonResponse(JSONArray array){

	for(int i = 0; i < array.length(); i++) {

		DataAdapter GetDataAdapter2 = new DataAdapter();
		JSONObject json = null;
		try {

			json = array.getJSONObject(i);

			GetDataAdapter2.setImageTitle(json.getString("name"));
			GetDataAdapter2.setImageUrl(json.getString("photo"));
			GetDataAdapter2.setitemnum(json.getString("itemnum"));
			GetDataAdapter2.setprice(json.getString("price"));
			GetDataAdapter2.setdescription(json.getString("description"));
			GetDataAdapter2.setmsg(json.getString("msg"));
			GetDataAdapter2.setphone(json.getString("phone"));
			GetDataAdapter2.setcrd(json.getString("crd"));
			ImageTitleNameArrayListForClick.add(json.getString("name"));
			img.add(json.getString("photo"));
			itemnum.add(json.getString("itemnum"));
			price.add(json.getString("price"));
			description.add(json.getString("description"));
			msg.add(json.getString("msg"));
			phone.add(json.getString("phone"));
			crd.add(json.getString("crd"));
			ListOfdataAdapter.add(GetDataAdapter2);

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	// A new adapter is built after each response over the same accumulated ListOfdataAdapter.
	recyclerViewadapter = new RecyclerViewAdapter(ListOfdataAdapter, this);

	recyclerView.setAdapter(recyclerViewadapter);


}
//クリック
	
	class ItemTouchListener implements RecyclerView.OnItemTouchListener {
		
		GestureDetector gestureDetector;
		
		ItemTouchListener() {
			
			TapGestureListener tapGestureListener = new TapGestureListener();
			
			gestureDetector = new GestureDetector(titlemain.this, tapGestureListener);
			
		}
		
		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			
			// findChildViewUnder returns null for touches on gaps between cells, and such touches
			// are ignored.
			view = rv.findChildViewUnder(e.getX(), e.getY());
			
			// The detector returns true only for the up event of a single tap, so down and move
			// events never open an item.
			if(view != null && gestureDetector.onTouchEvent(e))
			{ 	//入らなければクリックされていない
				//クリックした位置を取得(0〜 SelectedItem)
				RecyclerViewItemPosition = rv.getChildAdapterPosition(view);
				// The extras use keys that differ from the JSON names: itemnum goes as "time",
				// price as "include" and phone as "make".
				Intent intent = new Intent(titlemain.this, livefood.class);

				intent.putExtra("img", img.get(RecyclerViewItemPosition));
				intent.putExtra("title", ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition));
				intent.putExtra("time",itemnum.get(RecyclerViewItemPosition));
				intent.putExtra("msg",msg.get(RecyclerViewItemPosition));
				intent.putExtra("include", price.get(RecyclerViewItemPosition));
				intent.putExtra("description",description.get(RecyclerViewItemPosition));
									intent.putExtra("make",phone.get(RecyclerViewItemPosition));
				intent.putExtra("crd", crd.get(RecyclerViewItemPosition));
				startActivity(intent);
				// The listener is set again on each tap before loadAd, so
				// InterstitialOpenListener.onAdLoaded shows the ad as soon as the load finishes.
				interstitialAd.setAdListener(new InterstitialOpenListener());
				interstitialAd.loadAd();
			}
			// Always returns false, so RecyclerView keeps handling scrolls and taps itself.
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {

		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}

		/**
		 * Returning true from onSingleTapUp is what makes gestureDetector.onTouchEvent report a
		 * completed tap.
		 */
		class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

	@Override
			public boolean onSingleTapUp(MotionEvent e) {
	            return true;
			}
}


class InterstitialOpenListener implements InterstitialAdListener {

		@Override
		public void onLoggingImpression(Ad arg0) {
		}

		@Override
		public void onInterstitialDisplayed(Ad arg0) {
		}

		@Override
		public void onInterstitialDismissed(Ad arg0) {
		}

		@Override
		public void onError(Ad ad, AdError adError) {
			// A failed interstitial load only produces a toast; the item screen has already been
			// started.
			Toast.makeText(getApplicationContext(), "Interstitial ad failed to load: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onAdLoaded(Ad ad) {
			interstitialAd.show();
		}

		@Override
		public void onAdClicked(Ad arg0) {
		}
	}



}


	/**
	 * Only banner load errors give the user feedback; the other callbacks are empty.
	 */
	class BannerAdListener implements AdListener {

@Override
public void onLoggingImpression(Ad arg0) {
}

@Override
public void onError(Ad ad, AdError error) {
	Toast.makeText(titlemain.this, "Error: " + error.getErrorMessage(),
			Toast.LENGTH_LONG).show();
}

@Override
public void onAdLoaded(Ad arg0) {
}

@Override
public void onAdClicked(Ad arg0) {
}

	}
	
	

	
}
