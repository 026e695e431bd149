package cn.ixlarel.commonandroidlibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's part in the tests: an AppCompat activity with an AppCompat theme, as the library asks.
 */
public class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which sets up the window with the current theme.
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        super.onCreate(savedInstanceState);
    }
}
