/*
 * Checks for the current version on launch: a background AsyncTask fetches a JSON document from a
 * fixed URL and keeps the "name" of the first entry in its "contacts" array. When the task ends,
 * onPostExecute on the UI thread checks connectivity and that name. It then shows a non-cancelable
 * dialog whose close button ends the activity, or starts mainhcn or updatemain. Fetch and parse
 * errors are logged and reported as toasts posted to the UI thread. The name field is written by
 * the background step and read only after it finishes.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splash extends Activity {
    private TextView tv;
    ArrayList<HashMap<String, String>> contactList;
    private ProgressDialog pDialog;
    private Dialog webViewDialog;
    private String name;
    private Button btClose;
    private Button btClose1;
    private static String url = "https://recipes.example/CookingRecipes/Cookingupdatecheck";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        contactList = new ArrayList<>();
        // The task starts at once; the splash layout stays on screen until onPostExecute picks the
        // next step.
        new GetContacts().execute();
    }

    /**
     * True whenever an active network exists; it does not test whether the server can be reached.
     */
    private boolean NetTest() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * The dialog has a transparent background, no title and full width. Because
     * setCancelable(false) blocks Back and outside taps, its close button is the only way out, and
     * that button also finishes the activity.
     */
    public void showInternetDialog() {
        webViewDialog = new Dialog(this);
        webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, since a window feature cannot be
        // requested after content is added.
        webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        webViewDialog.setContentView(R.layout.internet);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // copyFrom keeps the window's other attributes, so only width, height and gravity change.
        layoutParams.copyFrom(webViewDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        webViewDialog.getWindow().setAttributes(layoutParams);
        webViewDialog.setCancelable(false);
        btClose = (Button) webViewDialog.findViewById(R.id.bt_close);
        btClose.setOnClickListener(new CloseClickListener());

        webViewDialog.show();
    }


    private class GetContacts extends AsyncTask<Void, Void, Void> {

        private String TAG;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            String jsonStr = sh.makeServiceCall(url);
            Log.e(TAG, "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // getJSONArray throws JSONException when "contacts" is missing or not an
                    // array, and an empty array fails at getJSONObject(0); both cases end in the
                    // catch below.
                    JSONArray contacts = jsonObj.getJSONArray("contacts");

                    // only the first entry carries the current version
                    for (int i = 0; i < 1; i++) {
                        // For {"contacts":[{"id":"1","name":"Version 1.0"}]} this entry yields
                        // name "Version 1.0".
                        JSONObject c = contacts.getJSONObject(i);

                        // The value is discarded, but getString still throws when "id" is absent,
                        // so such an entry fails before name is read.
                        c.getString("id");
                        // name keeps its earlier value (null at first) when the fetch or parse
                        // fails, and onPostExecute then shows the dialog.
                        name = c.getString("name");


                    }
                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    runOnUiThread(new JsonErrorToast(e));

                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
                runOnUiThread(new ServerErrorToast());
            }

            return null;
        }

        /**
         * Holds the exception so its message can be read later, when the Runnable runs on the UI
         * thread.
         */
        class JsonErrorToast implements Runnable {
            private final JSONException error;

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(),
                        "Json parsing error: " + error.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }

            JsonErrorToast(JSONException error) {
                this.error = error;
            }
        }

        /**
         * Posted when no response body came back, so the user sees why the splash did not move on.
         */
        class ServerErrorToast implements Runnable {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "Couldn't get json from server. Check LogCat for possible errors!", Toast.LENGTH_LONG).show();
            }
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // With no network, or with no version name because the check failed, the dialog is
            // shown. A name exactly equal to "Version 1.0" leads to mainhcn. Any other name leads
            // to updatemain. Both of those paths finish the splash.
            String vname = name;
            if (!NetTest() || vname == null) {
                showInternetDialog();
            } else if (vname.equals("Version 1.0") && NetTest()) {
                Handler handler = new Handler();
                // Even with zero delay, MainStarter is queued on the main thread and runs after
                // onPostExecute returns.
                handler.postDelayed(new MainStarter(), 0);
            } else if (NetTest() && !vname.equals("Version 1.0")) {
               // NetTest is read again in each branch. If the network drops between the first
               // check and these, neither branch matches and the splash stays open without the
               // dialog.
               startActivity(new Intent(splash.this,
                updatemain.class));
                finish();

    }
}
/**
 * Runs on the main thread through the Handler; finish removes the splash, so Back from mainhcn
 * does not return to it.
 */
class MainStarter implements Runnable {

    @Override
    public void run() {
        startActivity(new Intent(splash.this,
                mainhcn.class));
        finish();
    }
}

}
/**
 * Dismissing the dialog before finish keeps its window from outliving the activity; the user then
 * leaves the app screen entirely.
 */
class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View p1) {
            webViewDialog.dismiss();
            finish();
        }


    }



}
