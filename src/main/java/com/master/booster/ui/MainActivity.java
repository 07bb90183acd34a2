/*
 * A screen that shows the activity_main layout, plus a static launcher that opens it from any
 * context and tags the intent with where the request came from.
 */
package com.master.booster.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.phoneboost.battery.qnql.R;

public class MainActivity extends Activity {
    public static void startWithEvent(Context context, String event) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra.from", event);
        // The flag is needed when context is not an Activity, as with the Application context the
        // tests pass.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
