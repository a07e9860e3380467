/*
 * Adapts the view model's transform method into an Rx map step over the provider list. The input
 * is cast to a raw List, so anything else throws ClassCastException.
 */
package app.fenvenia.viewmodel;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * 외부 인증 제공자 목록을 [ExternalAuthViewModel]의 변환 기능으로 변환합니다
 */
public final class ProvidersMapper implements Function {
    public final ExternalAuthViewModel viewModel;

    @Override
    public Object apply(Object providers) {
        return viewModel.transform((List) providers);
    }

    public ProvidersMapper(ExternalAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
