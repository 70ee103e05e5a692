/*
 * Parent PIN screen: each digit press fills the next box in mMvcView.passwordViews, with
 * enteredCount tracking the position. Once every box is filled, their texts are joined and
 * compared with mMvcView.password. On a match a sound plays, and if the intent asks for packages,
 * the plain or offer packages screen is chosen from the stored offer preferences; otherwise
 * ChildrenActivity is handed to t.Z. Delete steps enteredCount back and clears one box, and back
 * presses are gated by allowClick().
 */
package com.selmenia.alifbeekids.ui.user;

import a0.y.t;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import core.app.shared.data.local.prefs.AppPreferences;
import core.app.shared.ui.base.activity.BaseMvcActivity;
import core.app.shared.ui.account.login.ParentLoginMvcView;
import core.app.shared.ui.account.login.ParentLoginViewListener;

import com.selmenia.alifbeekids.MyApp;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.payment.PackagesActivity;
import com.selmenia.alifbeekids.ui.payment.PackagesActivityWithOffer;
import com.selmenia.alifbeekids.ui.syllabus.maps.MapsActivity;

import java.util.Calendar;

public final class ParentLoginActivity extends BaseMvcActivity implements ParentLoginViewListener {
    public ParentLoginMvcView mMvcView;
    /**
     * Number of filled boxes and index of the next box to fill; it stays between 0 and
     * passwordViews.size().
     */
    public int enteredCount;

    public ParentLoginActivity() {
        super(false, 0, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        mMvcView = new ParentLoginMvcView(inflater, null);
        mMvcView.listener = this;
        setContentView(mMvcView.getRoot());
    }

    public final void onPasswordButtonClicked(View v) {
        int i = enteredCount;
        // All boxes are full, for example after a wrong PIN, so no digit is taken until delete
        // frees a box; an empty list also lands here on every press.
        if (i == mMvcView.passwordViews.size()) {
            MyApp.Companion.playSound(this, R.raw.wrong, (float) 0.3);
        } else {
            String number = ((MyConstraintButton)v).getText();
            // The post-increment writes into the current box and then advances the count.
            mMvcView.passwordViews.get(enteredCount++).setText(number);
            int i2 = enteredCount;
            if (i2 == mMvcView.passwordViews.size()) {
                String str = "";
                // Example: boxes holding 1, 2, 3 and 4 give "1234".
                for (TextView it : mMvcView.passwordViews) {
                    str = str + it.getText();
                }
                if (mMvcView.password.equals(str)) {
                    MyApp.Companion.playSound(this, R.raw.correct, (float) 0.3);
                    if (this.getIntent().getBooleanExtra("goToPackagesActivity", false)) {
                        Context context = this;
                        String str2 = "FROM_MAPS";
                        SharedPreferences sharedPreferences = AppPreferences.preferences;
                        // Missing keys default to 0 and false, which leaves PackagesActivity
                        // selected.
                        long l = sharedPreferences.getLong("OFFER_EXPIRE_SEC", 0);
                        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                        boolean offer = sharedPreferences2.getBoolean("TAKE_OFFER", false);
                        Class<?> clz = PackagesActivity.class;
                        // A taken offer is shown until its expiry time (in seconds) has passed
                        if (offer) {
                            Calendar instance = Calendar.getInstance();
                            // Example: an expiry of 1000 s with the current time at 900 s leaves
                            // 100 > 0, so the offer screen is used; at 1000 s or later the plain
                            // screen stays.
                            if (l - (instance.getTimeInMillis() / ((long) 1000)) > ((long) 0)) {
                                clz = PackagesActivityWithOffer.class;
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("FROM_SCREEN", str2);
                        Intent intent2 = new Intent(context, clz).putExtras(bundle);
                        t.b0(context, intent2, true);
                        return;
                    }
                    t.Z(this, ChildrenActivity.class, true, null, 8, null);
                } else {
                    MyApp.Companion.playSound(this, R.raw.wrong, (float) 0.3);
                }
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        MyApp.Companion.playSound(this, R.raw.delete_num, 1F);
        int i;
        int delIndex = enteredCount-1;
        // Clamps at 0. With enteredCount 3, the third box (index 2) is cleared and the count
        // becomes 2; with 0 or 1, box 0 is cleared and the count becomes 0.
        if(delIndex>0){
            i = delIndex;
        }else{
            i = 0;
        }
        enteredCount = i;
        String str = "";
        mMvcView.passwordViews.get(i).setText(str);
    }

    @Override
    public void onBackClicked(View view){
        // Sends the on-screen button through the same allowClick() gate as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        // allowClick() returns null when the click is ignored
        Boolean allowed = allowClick();
        if (allowed != null) {
            // super.onBackPressed() is never called, so back does not take the default path;
            // MapsActivity is handed to t.Z instead.
            t.Z(this, MapsActivity.class, true, null, 8, null);
        }
    }
}
