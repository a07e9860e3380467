/*
 * When its dialog is shown, finds the Material bottom-sheet container inside it, opens the sheet
 * fully and turns off hiding, so the sheet cannot be swiped away; if the dialog has no
 * design_bottom_sheet view, showing changes nothing.
 */
package app.alarm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.rentanex.arise.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public BottomSheetShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = (FrameLayout) this.dialog
            .findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
    }
}
