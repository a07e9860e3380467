/*
 * Test helper that flattens a view tree into the texts of its visible TextViews, depth-first in
 * child order. Tests use the list to find a text and its neighbours by index.
 */
package com.rentanex.arise;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a screen shows. */
public final class ShownTexts {
    private ShownTexts() {
    }

    /** The shown texts under the view, in layout order. */
    public static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden TextView adds nothing, and isShown also checks the visibility of every
        // ancestor.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(of(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
