package app.alarm.dialog;

import android.widget.TextView;

import app.di.AppIds;

/**
 * Clears both awake texts only when the context and both text views exist. Otherwise it does
 * nothing, for example after the view is gone.
 */
public final class AwakeTextClearer extends n.p.c.h_2 implements n.p.b.a<n.l_2> {

    public final RingingFragment fragment;

    public AwakeTextClearer(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Object invoke() {
        RingingFragment ringingFragment = this.fragment;
        if (ringingFragment.componentContext != null
                && (TextView) ringingFragment._$_findCachedViewById(AppIds.awakeMajorText) != null
                && (TextView) this.fragment._$_findCachedViewById(AppIds.awakeMinorText) != null) {
            TextView textView = (TextView) this.fragment._$_findCachedViewById(AppIds.awakeMajorText);
            n.p.c.g.b(textView, "awakeMajorText");
            textView.setText("");
            TextView textView2 = (TextView) this.fragment._$_findCachedViewById(AppIds.awakeMinorText);
            n.p.c.g.b(textView2, "awakeMinorText");
            textView2.setText("");
        }
        return n.l_2.a;
    }
}
