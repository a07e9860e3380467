/*
 * A settings row that inflates a layout holding a SwitchCompat, passes each checked change of that
 * switch to an optional Kotlin function, and lets a tap anywhere on the row flip the switch. Views
 * are found by id through findCachedView, which keeps them in a lazily created map. Both the row
 * click and setChecked go through the switch itself, so a listener that is set sees every real
 * change. CompoundButton only reports a change when the state actually flips.
 */
package com.rentanex.arise.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.rentanex.arise.R;


import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingSwitchItem extends SettingItem {

    /**
     * Maps Integer view ids to views. It stays null until the first findCachedView call creates
     * it.
     */
    public HashMap switchViewCache;

    public Function1<? super Boolean, Unit> checkedChangeListener;

    @Override // com.rentanex.arise.presentation.view.SettingItem
    public void inflateLayout() {
        // The layout is inflated into this view, so findViewById can reach switchView afterwards.
        LinearLayout.inflate(getContext(), R.layout.item_setting_switch, this);
        ((SwitchCompat) findCachedView(R.id.switchView)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The field is read when each event fires, so a listener set after inflation still
                // receives later changes.
                Function1<? super Boolean, Unit> listener = SettingSwitchItem.this.checkedChangeListener;
                if (listener != null) {
                    listener.invoke(checked);
                }
            }
        });
        // A tap on the row toggles the switch, which in turn fires the checked-change listener
        // above.
        setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ((SwitchCompat) SettingSwitchItem.this.findCachedView(R.id.switchView)).toggle();
            }
        });
    }

    public final void setChecked(boolean checked) {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(R.id.switchView);
        // The call fails at this point if the inflated layout has no switchView.
        Intrinsics.checkNotNullExpressionValue(switchCompat, "switchView");
        switchCompat.setChecked(checked);
    }

    /**
     * A null listener is rejected with an exception, and the existing listener stays in place.
     */
    public final void setCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        if (listener != null) {
            this.checkedChangeListener = listener;
        } else {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    public SettingSwitchItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override // com.rentanex.arise.presentation.view.SettingItem
    public View findCachedView(int id) {
        if (this.switchViewCache == null) {
            this.switchViewCache = new HashMap();
        }
        View view = (View) this.switchViewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored, but the get above still returns null, so a
        // missing id is searched again on each call.
        if (view == null) {
            View foundView = findViewById(id);
            this.switchViewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }
}
