package com.zenvitec.buzzad.benefit.profile.presentation.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager;
import com.zenvitec.lib.BuzzLog;

/**
 * Host activity used to show the profile form when the caller's context is not an AppCompatActivity.
 * It opens the profile form for the unit id passed in KEY_UNIT_ID.
 */
public final class ProfileFormDummyActivity extends AppCompatActivity {

    /**
     * The extra key that ProfileFormViewManager writes and openProfileForm reads back.
     */
    public static final String KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity.KEY_UNIT_ID";

    public static final Companion Companion = new Companion();

    public ProfileFormDummyActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BuzzLog.Companion.d("ProfileFormDummyActivity", "onCreate");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bz_profile_form_dummy_activity);
        this.openProfileForm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuzzLog.Companion.d("ProfileFormDummyActivity", "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.openProfileForm();
    }

    /**
     * Runs on every creation and on each new intent, and every call builds a new
     * ProfileFormFragment.
     */
    public final void openProfileForm() {
        String unitId = this.getIntent().getStringExtra(KEY_UNIT_ID);
        // Without a unit id nothing is shown, and this activity stays open with only its own
        // layout.
        if (unitId != null) {
            ProfileFormViewManager.Companion.openProfileForm(this, unitId);
        }
    }

    public static final class Companion {

        public Companion() {
        }

    }
}
