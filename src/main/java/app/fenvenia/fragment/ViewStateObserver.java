package app.fenvenia.fragment;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthErrorFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthLoadingFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthLoginSingleFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel;

import androidx.lifecycle.Observer;

/**
 * Swaps the fragment's content to match each view state the view model emits.
 */
public final class ViewStateObserver implements Observer<Object> {
    public final ExternalAuthFragment fragment;

    @Override
    public void onChanged(Object o) {
        ExternalAuthViewModel.ExternalAuthViewState viewState = (ExternalAuthViewModel.ExternalAuthViewState) o;
        Fragment nextView;
        // A null state shows the error view.
        if (viewState == null) {
            nextView = new ExternalAuthErrorFragment();
        } else {
            // 상태의 순서(ordinal)에 따라 표시할 화면을 고릅니다
            switch (viewState.ordinal()) {
                // The mapping follows ExternalAuthViewState declaration order, so reordering its
                // constants changes which view appears. Ordinal 7 passes null to changeView;
                // ordinals above 7 show the error view.
                case 0:
                case 1:
                case 4:
                case 5:
                case 6:
                    nextView = new ExternalAuthLoadingFragment();
                    break;
                case 2:
                case 3:
                    nextView = new ExternalAuthLoginSingleFragment();
                    break;
                case 7:
                    nextView = null;
                    break;
                default:
                    nextView = new ExternalAuthErrorFragment();
                    break;
            }
        }
        fragment.changeView(nextView);
    }

    public ViewStateObserver(ExternalAuthFragment fragment) {
        this.fragment = fragment;
    }
}
