package com.qualenex.apps.englishkidslearning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * Launcher: the domestic animals grid and a button into the memory game. bp answers whether
 * "no ads" was bought; it is made with no licence key.
 */
public class MainActivity extends FragmentActivity {
    public static BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bp = new BillingProcessor(this, null, null);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DomesticFragment()).commit();
        }
        findViewById(R.id.memorygame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MemoryGameActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        bp.release();
        super.onDestroy();
    }
}
