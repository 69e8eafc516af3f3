/*
 * Shows the about screen, whose info text is the app's name and, on a new line, "Version "
 * followed by the versionName the package manager reports for this package.
 */
package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The fifth tab of mainhcn: the app's name and version.
 */
public class about extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // If getPackageInfo throws NameNotFoundException, the info view keeps whatever text the
        // layout gives it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.info)).setText(getString(R.string.app_name) + "\nVersion " + version);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
