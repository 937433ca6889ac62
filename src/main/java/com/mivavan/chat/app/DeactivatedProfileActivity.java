/*
 * Launched with CLEAR_TASK after a successful deactivation, it finishes in onCreate, which leaves
 * that task with no activity.
 */
package com.mivavan.chat.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DeactivatedProfileActivity extends AppCompatActivity {

    // Nothing to show; closes right away
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

}
