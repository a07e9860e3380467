package com.zenvitec.buzzresource.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvitec.buzzresource.R;

/**
 * A screen that shows a provider's fragment in a bottom sheet over the previous screen; hiding the
 * sheet or touching outside it closes the screen.
 */
public class ZenvitecBottomSheet extends AppCompatActivity {
    public static final String EXTRA_PROVIDER = "com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet.EXTRA_PROVIDER";
    public static final String EXTRA_ARGUMENTS = "com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet.EXTRA_ARGUMENTS";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_activity_bottom_sheet);
        findViewById(R.id.bottomSheetOutside).setOnClickListener(view -> finish());
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetContent));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            ZenvitecBottomSheetFragmentProvider provider;
            try {
                provider = Class.forName(getIntent().getStringExtra(EXTRA_PROVIDER))
                        .asSubclass(ZenvitecBottomSheetFragmentProvider.class)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the bottom sheet's fragment provider", e);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bottomSheetContent, provider.getFragment(this, getIntent().getBundleExtra(EXTRA_ARGUMENTS)))
                    .commit();
        }
    }

    public static final class Companion {
        public void startActivity(Context context, Class<? extends ZenvitecBottomSheetFragmentProvider> providerClass,
                                  Bundle extras) {
            Intent intent = new Intent(context, ZenvitecBottomSheet.class)
                    .putExtra(EXTRA_PROVIDER, providerClass.getName())
                    .putExtra(EXTRA_ARGUMENTS, extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
