package cyvanor.myanmarapk.com;

import adrt.ADRTLogCatReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened from foodtitle for a msg 4 item, with the same extras as livefood: "title" is its title
 * and "description" its text.
 */
public class bookview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookview);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.info)).setText(getIntent().getStringExtra("description"));
    }
}
