/*
 * Performs a blocking HTTP GET and returns the response body as text, or null if anything fails.
 * makeServiceCall opens the connection, wraps its input in a buffer and hands it to
 * convertStreamToString, which reads it to the end and closes it. Errors are logged, never thrown,
 * so callers must check for null. Being blocking, it belongs on a worker thread, since Android
 * forbids network calls on the main thread.
 */
package cyvanor.myanmarapk.com;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    public HttpHandler() {
    }

    /**
     * getInputStream throws an IOException for error statuses such as 404, so those also end in a
     * logging branch and a null result rather than an error body.
     */
    public String makeServiceCall(String reqUrl) {
        String response = null;
        try {
            URL url = new URL(reqUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // read the response
            InputStream in = new BufferedInputStream(conn.getInputStream());
            response = convertStreamToString(in);
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return response;
    }

    /**
     * Rebuilds the body line by line and appends '\n' after every line, including the last.
     * "a\r\nb" comes back as "a\nb\n". A read error gives null, as a failed request does, and
     * the stream is always closed.
     */
    private String convertStreamToString(InputStream is) {

        // No charset is passed, so bytes decode with the platform default, which is UTF-8 on
        // Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
