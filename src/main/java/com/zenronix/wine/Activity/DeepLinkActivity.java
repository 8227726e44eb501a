/*
 * Routes a link intent. A relaunch from recents opens SplashActivity with a fresh intent.
 * Otherwise the same intent, with its data, is retargeted to MainActivity if
 * MainActivity.appCreated is set, or to SplashActivity with the task cleared. This activity then
 * finishes in every case.
 */
package com.zenronix.wine.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int intentFlags = getIntent().getFlags();

        // A launch from history replays the old link, so its data is dropped and the app just
        // starts from the splash screen.
        if ((intentFlags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            Intent intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
        } else {

            if (MainActivity.appCreated) {
                getIntent().setClass(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes the
                // activities above it, instead of stacking a new copy.
                getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                getIntent().setClass(this, SplashActivity.class);
                getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(getIntent());

            finish();
        }
    }
}
