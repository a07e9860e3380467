package com.zenvitec.buzzresource.bottomsheet;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment a {@link ZenvitecBottomSheet} shows. It is passed by class and made with its
 * no-argument constructor, so the bundle is all it gets.
 */
public interface ZenvitecBottomSheetFragmentProvider {
    Fragment getFragment(Context context, Bundle extras);
}
