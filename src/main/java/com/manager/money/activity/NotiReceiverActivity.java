package com.manager.money.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the reminder and quick-add notifications: opens the main screen with the add screen
 * on top of it, then closes itself.
 */
public class NotiReceiverActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivities(new Intent[]{main, new Intent(this, InputActivity.class)});
        finish();
    }
}
