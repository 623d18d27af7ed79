/*
 * Shows the safe-mode warning layout and, when its button is tapped, puts a crash log fragment
 * into the container view, reusing one already found under its class-name tag instead of creating
 * another.
 */
package com.cynolix.bang.cockroach;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class DebugSafeModeTipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.cynolix.bang.R.layout.activity_safe_mode_warning);

        findViewById(com.cynolix.bang.R.id.btnOpenCrashLogs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class name is the tag both here and in the replace call, so a later tap
                // finds the fragment added by an earlier tap.
                Fragment f = getSupportFragmentManager().findFragmentByTag(CrashLogFragment.class.getName());
                if (f == null) {
                    f = new CrashLogFragment();
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.container, f, CrashLogFragment.class.getName()).commit();
            }
        });
    }
}
