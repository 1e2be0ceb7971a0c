package peldafen.peldafen.com.peldafen.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import peldafen.peldafen.com.peldafen.R;

/**
 * The launcher: today's draws (Archive) above the archive of dates (AllFragment).
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
