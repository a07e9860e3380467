/*
 * A button that keeps its own checked flag and adds the platform checked state to its drawable
 * state, so state-list backgrounds can draw it as checked. setChecked and toggle change the flag,
 * then call refreshDrawableState, which makes the view call onCreateDrawableState again.
 */
package com.rentanex.arise.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleButton extends AppCompatButton implements Checkable {
    /**
     * Holds the single state_checked attribute. It is filled in the static block below.
     */
    public static final int[] CHECKED_STATE_SET;
    public boolean checked;

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }

    @Override // android.view.View
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the state merged in next. Without it, mergeDrawableStates
        // has no room for the entry.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            Button.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        Intrinsics.checkNotNullExpressionValue(drawableState, "super.onCreateDrawableSt\u2026)\n            }\n        }");
        return drawableState;
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        this.checked = checked;
        // No listener is notified here. Only the drawable is refreshed.
        refreshDrawableState();
    }

    @Override // android.widget.Checkable
    public void toggle() {
        this.checked = !this.checked;
        refreshDrawableState();
    }

    static {
        int[] states = new int[1];
        states[0] = android.R.attr.state_checked;
        CHECKED_STATE_SET = states;
    }

    public ToggleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }
}
