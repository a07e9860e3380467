/*
 * Callback that blanks the major and minor awake texts of a RingingFragment, returning Unit so it
 * fits a Kotlin Function0.
 */
package app.alarm.dialog;

import android.widget.TextView;
import com.rentanex.arise.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class AwakeTextClearer extends Lambda<Unit> implements Function0<Unit> {

    public final RingingFragment fragment;

    public AwakeTextClearer(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Unit invoke() {
        RingingFragment ringingFragment = this.fragment;
        // All three checks must pass before either text changes: a null contextWrapper or a
        // missing view leaves both texts as they were, so a call after the view is gone does
        // nothing instead of failing in the not-null checks below.
        if (ringingFragment.contextWrapper != null
                && (TextView) ringingFragment.findCachedViewById(R.id.awakeMajorText) != null
                && (TextView) this.fragment.findCachedViewById(R.id.awakeMinorText) != null) {
            TextView awakeMajorText = (TextView) this.fragment.findCachedViewById(R.id.awakeMajorText);
            Intrinsics.checkExpressionValueIsNotNull(awakeMajorText, "awakeMajorText");
            awakeMajorText.setText("");
            TextView awakeMinorText = (TextView) this.fragment.findCachedViewById(R.id.awakeMinorText);
            Intrinsics.checkExpressionValueIsNotNull(awakeMinorText, "awakeMinorText");
            awakeMinorText.setText("");
        }
        return Unit.INSTANCE;
    }
}
