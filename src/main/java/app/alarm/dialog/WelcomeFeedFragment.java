/*
 * Shows the welcome feed as a rounded-corner bottom-sheet dialog with a close button. On attach it
 * reports the screen to Firebase Analytics. The view step wires the close button to dismiss, and
 * onDismiss then runs the optional dismissCallback so the code that opened the sheet can react.
 * The same style resource is returned from getTheme and passed to the BottomSheetDialog.
 */
package app.alarm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.rentanex.arise.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFeedFragment extends WelcomeFeedFragmentBase {
    /**
     * Set by whoever shows the sheet; null means nothing runs on dismiss. It fires on every way
     * the dialog is dismissed, the close button included.
     */
    public Function0<Unit> dismissCallback;

    /**
     * Must be set before onAttach reads it; if it is still null there, an uninitialized-property
     * exception is thrown.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * View cache filled on first lookup and cleared when the view is destroyed, so stale views are
     * not reused.
     */
    public HashMap viewCache;

    @Override
    public void onAttach(final Context context) {
        if (context != null) {
            super.onAttach(context);
            // Screen reporting is skipped when no activity is attached.
            final FragmentActivity activity = this.getActivity();
            if (activity != null) {
                final FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.setCurrentScreen(activity, "WelcomeFeedFragment", null);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        // The sheet uses the same rounded-corner style that getTheme returns.
        return new BottomSheetDialog(this.requireContext(), R.style.RoundCornerBottomSheetDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_welcome_feed, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache;
        if ((viewCache = this.viewCache) != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            // The superclass dismissal runs first, so the callback sees the dialog already
            // dismissed.
            super.onDismiss(dialogInterface);
            Function0<Unit> dismissCallback;
            if ((dismissCallback = this.dismissCallback) != null) {
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);

            int viewId = R.id.close;

            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // The close button is looked up once and cached; the cast below expects R.id.close to
            // be a Button in fragment_welcome_feed.
            View closeButton = (View) this.viewCache.get(viewId);
            if (closeButton == null) {
                View root = this.getView();
                if (root != null) {
                    closeButton = root.findViewById(viewId);
                    this.viewCache.put(viewId, closeButton);
                }
                else {
                    closeButton = null;
                }
            }

            ((Button) closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // dismiss() leads to onDismiss, which runs dismissCallback.
                    WelcomeFeedFragment.this.dismiss();
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public int getTheme() {
        return R.style.RoundCornerBottomSheetDialog;
    }
}
