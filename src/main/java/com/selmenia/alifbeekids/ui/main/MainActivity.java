/*
 * Home screen activity: it inflates MainMvcView, registers itself as that view's listener and
 * handles locale, start and sign-in callbacks, each gated by allowClick(). Back must be pressed
 * twice within 2000 ms to reach the default back handling.
 */
package com.selmenia.alifbeekids.ui.main;

import a0.y.t;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import core.app.shared.data.model.types.AppLocale;
import core.app.shared.data.model.types.ChildEditMode;
import core.app.shared.ui.base.activity.BaseMvcActivity;
import core.app.shared.ui.start.home.MainMvcView;
import core.app.shared.ui.start.home.MainViewListener;

import com.selmenia.alifbeekids.MyApp;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.auth.LoginActivity;
import com.selmenia.alifbeekids.ui.child.AddEditChildActivity;

public final class MainActivity extends BaseMvcActivity implements MainViewListener {
    public MainMvcView mMvcView;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; while it is
     * true, the next back press goes to super.onBackPressed().
     */
    public boolean backPressedOnce;

    public MainActivity() {
        super(false, 0, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        mMvcView = new MainMvcView(inflater, null);
        // Assigned before the root is shown so that the view's callbacks reach this activity.
        mMvcView.listener = this;
        setContentView(mMvcView.getRoot());
    }

    @Override
    public void onLocaleChanged(AppLocale newLocale) {
        // allowClick() returns null when the click is ignored
        Boolean allowed = allowClick();
        if (allowed != null) {
            MyApp.Companion.setLocale(newLocale);
            t.a0(MainActivity.this, SplashActivity.class);
        }
    }

    @Override
    public void onStartClicked(View view){
        Boolean allowed = allowClick();
        if (allowed != null) {
            t.Y(MainActivity.this, AddEditChildActivity.class, true, t.O0(null, ChildEditMode.ADD_NEW));

        }
    }

    @Override
    public void onSignInClicked(View view){
        Boolean allowed = allowClick();
        if (allowed != null) {
            MyApp.Companion.playSound(this, R.raw.pop_forward, 1F);
            t.Z(MainActivity.this, LoginActivity.class, true, null, 8, null);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Example: a press at 0 ms sets the flag and shows the toast. A press at 1500 ms then goes
        // through super, but a press at 2500 ms finds the flag cleared and starts the cycle again.
        this.backPressedOnce = true;

        Toast.makeText(this, getString(R.string.click_back_exit), Toast.LENGTH_SHORT).show();

        // Handler() binds to the calling thread's looper, so the reset runs on the same main
        // thread that delivers back presses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
