/*
 * Shows a list of items fetched as a JSON array from the URL in the launching intent's "link"
 * extra, and opens a detail screen chosen by each item's "msg" field when a row is tapped.
 * onCreate applies the saved font, sets up the RecyclerView and the refresh controls, starts the
 * request and loads a banner ad. If no known font is saved, it shows a dialog where picking one
 * saves it and relaunches the app. JSON_HTTP_CALL hands the response to ParseJSonResponse, which
 * fills per-field lists in parallel with the adapter's list. ItemTouchListener reads those lists
 * at the tapped position to build intent extras, then loads the shared interstitial, whose
 * listener shows it once loaded. onDestroy releases both ads and the request queue.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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

public class foodtitle extends AppCompatActivity {
    /**
     * One instance created in onCreate and reused for every tap; each tap replaces its listener
     * before calling loadAd.
     */
    private InterstitialAd interstitialAd;
private Button btClose1;
/**
 * Shared by both dialog methods, so it holds whichever dialog was shown last, and the dismiss
 * listeners close that one.
 */
private Dialog webViewDialog;
/**
 * Both dialog layouts use the id action_divider for this button, so it holds the button of the
 * last dialog built.
 */
private Button btClose;
    JsonArrayRequest RequestOfJSonArray ;
    /**
     * One of eight parallel lists filled by ParseJSonResponse; index i of each list belongs to row
     * i of the RecyclerView.
     */
    ArrayList<String> description;
    String Image_Name_JSON = "image_title";
    String Image_URL_JSON = "image_url";
   private TextView textref;
    private ProgressBar progressBar;
    private Button btnref;
    String gg="http://site.example/images/cupcake-1.png";
    HashMap<String, Integer> HashMapForLocalRes;
    HashMap<String, String> HashMapForURL;
    private String link;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    View view;
/**
 * Holds the "itemnum" value of each row; it is sent onward under the extra key "time".
 */
ArrayList<String> itemnum;
    ArrayList<String> img;
ArrayList<String> price;
ArrayList<String> phone;
ArrayList<String> msg;
ArrayList<String> crd;
    /**
     * Adapter position of the most recently tapped row, used to index every parallel list.
     */
    int RecyclerViewItemPosition;
    /**
     * Holds the "name" value of each row; it is sent onward under the extra key "title".
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Backing list handed to RecyclerViewAdapter0 once parsing finishes.
     */
    List<DataAdapter> ListOfdataAdapter;
    /**
     * Replaced on every JSON_HTTP_CALL; onDestroy stops only the latest one.
     */
    RequestQueue requestQueue;
    /**
     * Set from the "link" intent extra in onCreate, before the first request.
     */
    String HTTP_JSON_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        // The font is read and applied before super.onCreate and setContentView, so the override
        // happens before this screen inflates its views; with nothing saved, the value falls back
        // to "zawgyi.ttf".
        SharedPreferences prefs=getSharedPreferences("MyFile", MODE_PRIVATE);
        String fontName= prefs.getString("font","zawgyi.ttf");
// The asset path is "font/" plus the saved name, for example "font/zawgyi.ttf" when no preference
// exists yet.
TypefaceUtils.overrideFont(getApplicationContext(), "SERIF", "font/" + fontName);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_template_big_media_narrow);
//العرابط//
 HTTP_JSON_URL= getIntent().getStringExtra("link");
//الآري لست//
        ImageTitleNameArrayListForClick = new ArrayList<String>();
img = new ArrayList<String>();
price = new ArrayList<String>();
itemnum = new ArrayList<String>();
phone = new ArrayList<String>();
description = new ArrayList<String>();
msg = new ArrayList<String>();
crd = new ArrayList<String>();
ListOfdataAdapter = new ArrayList<>();
//رسسكلر//
        recyclerView = (RecyclerView) findViewById(R.id.line3);
        // The RecyclerView's size does not depend on its contents, so adapter changes skip a full
        // relayout of the list view.
        recyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(foodtitle.this);
        recyclerView.setLayoutManager(layoutManagerOfrecyclerView);
textref = (TextView) findViewById(R.id.VolleyImageView);
progressBar = (ProgressBar) findViewById(R.id.cardview1);
        btnref = (Button) findViewById(R.id.ImageNameTextView);
        // The refresh button does not retry the request; its listener finishes this screen and
        // starts mainhcn.
        btnref.setOnClickListener(new MainClickListener());
        // The refresh button, text and progress bar start visible; the request callbacks hide them
        // once an answer arrives.
        btnref.setVisibility(View.VISIBLE);
        textref.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The request is sent before the touch listener is added; until the response arrives there
        // are no rows, so taps find no child view.
        JSON_HTTP_CALL();
        recyclerView.addOnItemTouchListener(new ItemTouchListener());
SharedPreferences ssp= getSharedPreferences("MyFile", MODE_PRIVATE);
// This read falls back to "DefaultName", not "zawgyi.ttf" as above. On a first launch the screen
// therefore renders with Zawgyi, yet both comparisons below fail and the font dialog still
// appears.
String n=ssp.getString("font","DefaultName");
// Ask for a font when none has been chosen yet
if (!n.equals("unicode.ttf") && !n.equals("zawgyi.ttf") ) {
            showFontDialog();
        }
// Only created here; loading happens when a row is tapped.
interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
    // Any exception while building or attaching the banner is shown as a toast, and the screen
    // carries on without a banner.
    try {
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner is placed inside the LinearLayout with id snackbar_text.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.snackbar_text);
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener());
        adView.loadAd();
    } catch (Exception e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show(); }
    }
    private AdView adView;
    /**
     * Only load errors give the user feedback, as a long toast; the other banner callbacks do
     * nothing.
     */
    class BannerAdListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(foodtitle.this,
            "Error: " + adError.getErrorMessage(),
            Toast.LENGTH_LONG).show();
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
protected void onDestroy() {
    // Releases the interstitial, the banner and the request queue created in onCreate.
    if (interstitialAd != null) {
        interstitialAd.destroy();
    }
    if (adView != null) {
        adView.destroy();
    }
    if (requestQueue != null) {
        // Stopping the queue ends its dispatcher threads; super.onDestroy runs only after all
        // three objects are released.
        requestQueue.stop();
    } super.onDestroy();
}
/**
 * Builds a full-width, centered, untitled dialog that cannot be cancelled, so only its close
 * button dismisses it.
 */
public void showInternetDialog() {
webViewDialog = new Dialog(this);
// A transparent window background leaves only the layout's own views visible.
webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
webViewDialog.setContentView(R.layout.notification_template_media);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current window attributes first keeps the other settings, then only width,
        // height and gravity are overridden.
        lp.copyFrom(webViewDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
webViewDialog.getWindow().setAttributes(lp);
// With cancelable false, neither the back key nor a touch outside closes the dialog.
webViewDialog.setCancelable(false);
        btClose = (Button) webViewDialog.findViewById(R.id.action_divider);
        btClose.setOnClickListener(new DismissClickListener());
webViewDialog.show();
}
 /**
  * Returns true when ConnectivityManager reports an active network; it judges by a non-null
  * NetworkInfo alone.
  */
 private boolean NetTest() {
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
 }
/**
 * Dismisses whatever dialog webViewDialog refers to at click time.
 */
class DismissClickListener implements View.OnClickListener { 
@Override    public void onClick(View view)
{
 webViewDialog.dismiss();
}
 }
/**
 * Uses the same window setup as showInternetDialog but a different layout. Because the dialog
 * cannot be cancelled, the user must tap one of its two font buttons, and each button saves a
 * choice and relaunches.
 */
public void showFontDialog() {
webViewDialog = new Dialog(this);
webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
webViewDialog.setContentView(R.layout.notification_template_big_media);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(webViewDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
webViewDialog.getWindow().setAttributes(lp);
webViewDialog.setCancelable(false);
        btClose = (Button) webViewDialog.findViewById(R.id.action_divider);
        btClose.setOnClickListener(new UnicodeClickListener());
        // The second button, with id splashscreen, selects Zawgyi, while action_divider in this
        // layout selects Unicode.
        btClose1 = (Button) webViewDialog.findViewById(R.id.splashscreen);
        btClose1.setOnClickListener(new ZawgyiClickListener());
webViewDialog.show();
}
/**
 * Saves "unicode.ttf" as the font, then restarts the app's launch activity so the new font is read
 * from preferences.
 */
class UnicodeClickListener implements View.OnClickListener { 
@Override    public void onClick(View view)
{
SharedPreferences.Editor editor =getSharedPreferences("MyFile", MODE_PRIVATE).edit();
editor.putString("font","unicode.ttf");
// commit writes synchronously, so the value is stored before the relaunch reads it.
editor.commit();
// Relaunch the app so the new font is applied
Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
// CLEAR_TOP removes activities above an existing instance of the launch activity in the task, so
// the relaunched screens start with the new preference.
launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
startActivity(launchIntent);
Toast.makeText(foodtitle.this, "Unicode",  Toast.LENGTH_SHORT).show();
 // The dialog is dismissed only after the relaunch and the toast are requested.
 webViewDialog.dismiss();
}
 }
/**
 * Same steps as UnicodeClickListener, but stores "zawgyi.ttf". After that, the check in onCreate
 * matches, and the dialog is no longer shown.
 */
class ZawgyiClickListener implements View.OnClickListener { 
@Override    public void onClick(View view)
{
SharedPreferences.Editor editor =getSharedPreferences("MyFile", MODE_PRIVATE).edit();
editor.putString("font","zawgyi.ttf");
editor.commit();
// Relaunch the app so the new font is applied
Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
startActivity(launchIntent);
Toast.makeText(foodtitle.this, "Zawgyi",  Toast.LENGTH_SHORT).show();
 webViewDialog.dismiss();
        }
}
    /**
     * Fetches the JSON array at HTTP_JSON_URL, which comes from the "link" extra of the launching
     * intent. On success the refresh button, text and progress bar are hidden and the list is
     * built. On failure the error is shown and only the refresh button stays, as the way on. A new
     * RequestQueue is made on every call, and onDestroy stops it.
     */
    public void JSON_HTTP_CALL(){
        // A JsonArrayRequest built with only a URL and listeners is sent as a GET.
        RequestOfJSonArray = new JsonArrayRequest(HTTP_JSON_URL,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {

                                // On success the refresh button is hidden along with the
                                // indicators, so the list alone remains.
                                btnref.setVisibility(View.GONE);
                                textref.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                              ParseJSonResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The refresh button is left visible here, so after an error it is
                                // the only control that leads anywhere.
                                textref.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(foodtitle.this, error.toString(), Toast.LENGTH_LONG).show();
                            }
                        });
                    requestQueue = Volley.newRequestQueue(foodtitle.this);
                   // Adding the request starts it; Volley delivers both callbacks on the main
                   // thread, so they can touch views directly.
                   requestQueue.add(RequestOfJSonArray);
                }
    /**
     * Builds one DataAdapter per array element and, in step with it, appends each field to its own
     * list. The lists and ListOfdataAdapter are meant to line up by index, because the touch
     * listener reads every list at the adapter position of the tapped row. Keys are read in a
     * fixed order: name, photo, itemnum, price, description, msg, phone, crd. If one key is
     * missing, getString throws before anything of that element is added, so it is skipped.
     */
    public void ParseJSonResponse(JSONArray array){
                        for(int i = 0; i<array.length(); i++) {
                            // A fresh DataAdapter per element; one that fails parsing is simply
                            // dropped.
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
                                // Every key was already read successfully above, so these adds
                                // cannot throw, and all eight lists and ListOfdataAdapter grow
                                // together. For example, with three objects where the second lacks
                                // "crd", every list ends with size 2, and row 1 maps to the third
                                // object in all of them.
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
                        // The adapter is created once, after the loop; an empty array gives an
                        // empty list with no rows.
                        recyclerViewadapter = new RecyclerViewAdapter0(ListOfdataAdapter, this);
                        recyclerView.setAdapter(recyclerViewadapter);
                    }
    /**
     * Watches touches on the list for single taps on a row; it never claims the event stream, so
     * scrolling and child views keep working.
     */
    class ItemTouchListener implements RecyclerView.OnItemTouchListener {
GestureDetector gestureDetector;
    @Override
                        public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                           	// Returns null when the touch falls outside every row, for example in
                           	// space below the last row, and then nothing happens.
                           	view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                            // The detector is fed every event of the gesture, but it reports true
                            // only for the up event of a single tap, so the intent is started once
                            // per tap.
                            if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                               RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
// The item's "msg" value picks the screen to open
if (msg.get(RecyclerViewItemPosition).equals("1")) {
Intent intent = new Intent(foodtitle.this, livefood.class);
                              // Some extra keys differ from the JSON keys: itemnum is sent as
                              // "time", price as "include", and phone as "make".
                              intent.putExtra("img", img.get(RecyclerViewItemPosition));
                               intent.putExtra("title", ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition));
                              intent.putExtra("time", itemnum.get(RecyclerViewItemPosition));
                              intent.putExtra("msg", msg.get(RecyclerViewItemPosition));
intent.putExtra("include", price.get(RecyclerViewItemPosition));
intent.putExtra("description", description.get(RecyclerViewItemPosition));
                               intent.putExtra("make", phone.get(RecyclerViewItemPosition));
                               intent.putExtra("crd", crd.get(RecyclerViewItemPosition));
                              startActivity(intent);
// The listener is set before loadAd, so the ad is shown from onAdLoaded as soon as it finishes
// loading.
interstitialAd.setAdListener(new InterstitialShowListener2());
interstitialAd.loadAd();
} else
if (msg.get(RecyclerViewItemPosition).equals("2")) {
Intent intent = new Intent(foodtitle.this, MainActivity.class);
                              intent.putExtra("img", img.get(RecyclerViewItemPosition));
                               intent.putExtra("title", ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition));
                              intent.putExtra("time", itemnum.get(RecyclerViewItemPosition));
                              intent.putExtra("msg", msg.get(RecyclerViewItemPosition));
intent.putExtra("include", price.get(RecyclerViewItemPosition));
intent.putExtra("description", description.get(RecyclerViewItemPosition));
                               intent.putExtra("make", phone.get(RecyclerViewItemPosition));
                               intent.putExtra("crd", crd.get(RecyclerViewItemPosition));
                              startActivity(intent);
interstitialAd.setAdListener(new InterstitialShowListener3());
interstitialAd.loadAd();
} else
if (msg.get(RecyclerViewItemPosition).equals("3")) {
Intent intent = new Intent(foodtitle.this, MainActivity.class);
                              intent.putExtra("img", img.get(RecyclerViewItemPosition));
                               intent.putExtra("title", ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition));
                              intent.putExtra("time", itemnum.get(RecyclerViewItemPosition));
                              intent.putExtra("msg", msg.get(RecyclerViewItemPosition));
intent.putExtra("include", price.get(RecyclerViewItemPosition));
intent.putExtra("description", description.get(RecyclerViewItemPosition));
                               intent.putExtra("make", phone.get(RecyclerViewItemPosition));
                               intent.putExtra("crd", crd.get(RecyclerViewItemPosition));
                              startActivity(intent);
interstitialAd.setAdListener(new InterstitialShowListener4());
interstitialAd.loadAd();
} else
if (msg.get(RecyclerViewItemPosition).equals("4")) {
Intent intent = new Intent(foodtitle.this, bookview.class);
                              intent.putExtra("img", img.get(RecyclerViewItemPosition));
                               intent.putExtra("title", ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition));
                              intent.putExtra("time", itemnum.get(RecyclerViewItemPosition));
                              intent.putExtra("msg", msg.get(RecyclerViewItemPosition));
intent.putExtra("include", price.get(RecyclerViewItemPosition));
intent.putExtra("description", description.get(RecyclerViewItemPosition));
                               intent.putExtra("make", phone.get(RecyclerViewItemPosition));
                               intent.putExtra("crd", crd.get(RecyclerViewItemPosition));
                              startActivity(intent);
interstitialAd.setAdListener(new InterstitialShowListener5());
interstitialAd.loadAd();
} }
                            // Returning false means the RecyclerView never intercepts, so the same
                            // events still reach the rows and the scrolling logic.
                            return false;
}
                        @Override
                        public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                        }
@Override
                        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                        }
                     ItemTouchListener() {
// The detector is built once per listener and keeps its state across the events of one gesture.
gestureDetector = new GestureDetector(foodtitle.this, new TapGestureListener());
                        }
                        /**
                         * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent
                         * return true for a tap's up event. The other gestures keep the
                         * SimpleOnGestureListener defaults and return false.
                         */
                        class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
@Override
                            public boolean onSingleTapUp(MotionEvent e) {
return true;
}
                        }
/**
 * Shows the shared interstitial once it loads, or reports the load error in a long toast; its
 * other callbacks do nothing.
 */
class InterstitialShowListener5 implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(
            getApplicationContext(),
            "Interstitial ad failed to load: " +
                adError.getErrorMessage(),
            Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
@Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    
    @Override
    public void onLoggingImpression(Ad ad) {
    } 
} 
/**
 * Same behaviour as InterstitialShowListener5, used for rows whose "msg" is "3".
 */
class InterstitialShowListener4 implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(
            getApplicationContext(),
            "Interstitial ad failed to load: " +
                adError.getErrorMessage(),
            Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
@Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    
    @Override
    public void onLoggingImpression(Ad ad) {
    } 
} 
/**
 * Same behaviour as InterstitialShowListener5, used for rows whose "msg" is "2".
 */
class InterstitialShowListener3 implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(
            getApplicationContext(),
            "Interstitial ad failed to load: " +
                adError.getErrorMessage(),
            Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
@Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    
    @Override
    public void onLoggingImpression(Ad ad) {
    } 
} 
/**
 * Same behaviour as InterstitialShowListener5, used for rows whose "msg" is "1".
 */
class InterstitialShowListener2 implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(
            getApplicationContext(),
            "Interstitial ad failed to load: " +
                adError.getErrorMessage(),
            Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
@Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    
    @Override
    public void onLoggingImpression(Ad ad) {
    } 
} 
}
    class MainClickListener implements View.OnClickListener {
@Override
        public void onClick(View v) {
            // finish is called before startActivity, and the start still takes place. This screen
            // leaves the back stack, so pressing back from mainhcn does not return here.
            Intent intent = new Intent(foodtitle.this, mainhcn.class);
            finish();
            startActivity(intent);
        }
    }
    class ArrayResponseListener implements Response.Listener<JSONArray>     {
@Override
        public void onResponse(JSONArray response) {
            ParseJSonResponse(response);
        } }
    class ErrorResponseListener implements Response.ErrorListener         {
@Override
        public void onErrorResponse(VolleyError error) {
        } }
   }
