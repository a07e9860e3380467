/*
 * Watches the auth view model's state and swaps the container fragment's child view to match it.
 * In-progress states show a loading view, login and failed-login states show the single-provider
 * login view, and a null or unlisted state shows the error view. A new fragment instance is
 * created on every change, even when the same state repeats.
 */
package app.fenvenia.fragment;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthErrorFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthLoadingFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthLoginSingleFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel;

import androidx.lifecycle.Observer;

public final class ViewStateObserver implements Observer<Object> {
    public final ExternalAuthFragment fragment;

    @Override
    public void onChanged(Object o) {
        ExternalAuthViewModel.ExternalAuthViewState viewState = (ExternalAuthViewModel.ExternalAuthViewState) o;
        Fragment nextView;
        // A null state is routed to the error view before the switch, because switching on a null
        // enum would throw NullPointerException.
        if (viewState == null) {
            nextView = new ExternalAuthErrorFragment();
        } else {
            // 상태에 따라 표시할 화면을 고릅니다
            switch (viewState) {
                // LOGGED_IN passes null to changeView; ERROR shows the error view.
                case INIT:
                case LOADING_PROVIDERS:
                case LOGGING_IN:
                case FETCHING_ACCOUNT_ID:
                case WAITING_SESSION:
                    nextView = new ExternalAuthLoadingFragment();
                    break;
                case LOGIN:
                case LOGIN_FAILED:
                    nextView = new ExternalAuthLoginSingleFragment();
                    break;
                case LOGGED_IN:
                    nextView = null;
                    break;
                default:
                    nextView = new ExternalAuthErrorFragment();
                    break;
            }
        }
        // This is reached exactly once per change, after one branch has chosen the view; how a
        // null argument is handled is decided by changeView.
        fragment.changeView(nextView);
    }

    public ViewStateObserver(ExternalAuthFragment fragment) {
        this.fragment = fragment;
    }
}
