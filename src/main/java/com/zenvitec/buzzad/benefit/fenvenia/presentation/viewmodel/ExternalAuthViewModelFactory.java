/*
 * Builds ExternalAuthViewModel instances for a given unit id. Each create call makes a
 * FenveniaModule for that unit, takes five dependencies from it and SetPointInfoUsecase from the
 * BuzzAdBenefit core, and passes them to the view model constructor. Every other requested class
 * ends in IllegalArgumentException.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.fenvenia.bi.FenveniaEventTracker;
import com.zenvitec.buzzad.benefit.fenvenia.di.FenveniaModule;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.SetExternalAuthViewClosedUsecase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalAuthViewModelFactory implements ViewModelProvider.Factory {

    public final String unitId;

    public ExternalAuthViewModelFactory(String unitId) {
        // A null unit id fails here, so each FenveniaModule is built with a non-null id.
        if (unitId == null) {
            Intrinsics.checkNotNullParameter(null, "unitId");
            throw null;
        }
        this.unitId = unitId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }

        // A new FenveniaModule is built on each create call, so the use cases are not shared
        // between view models.
        FenveniaModule fenveniaModule = new FenveniaModule(unitId);
        // The singleton and its core are read before the class check, so even a request that ends
        // in the exception needs BuzzAdBenefit to return a non-null instance and core.
        BuzzAdBenefit buzzAdBenefit = BuzzAdBenefit.getInstance();
        Intrinsics.checkNotNullExpressionValue(buzzAdBenefit, "BuzzAdBenefit.getInstance()");
        BuzzAdBenefitCore buzzAdBenefitCore = buzzAdBenefit.getCore();
        Intrinsics.checkNotNullExpressionValue(buzzAdBenefitCore, "BuzzAdBenefit.getInstance().core");

        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class itself yields an
        // ExternalAuthViewModel as well.
        if (modelClass.isAssignableFrom(ExternalAuthViewModel.class)) {
            ResetExternalAuthSessionUseCase resetExternalAuthSessionUseCase =
                    fenveniaModule.provideResetExternalAuthSessionUsecase();
            GetExternalAuthAccountIdUseCase getExternalAuthAccountIdUseCase =
                    fenveniaModule.provideGetExternalAuthAccountIdUseCase();
            GetExternalAuthProvidersUseCase getExternalAuthProvidersUseCase =
                    fenveniaModule.provideExternalAuthProvidersUseCase();
            SetExternalAuthViewClosedUsecase setExternalAuthViewClosedUsecase =
                    fenveniaModule.provideSetExternalAuthViewClosedUsecase();
            FenveniaEventTracker fenveniaEventTracker = fenveniaModule.provideFenveniaEventTracker();
            // Unlike the other five dependencies, this one comes from the shared core and not from
            // the per-call module.
            SetPointInfoUsecase setPointInfoUsecase = buzzAdBenefitCore.setPointInfoUsecase;
            Intrinsics.checkNotNullExpressionValue(setPointInfoUsecase, "core.setPointInfoUsecase");
            // The unchecked cast holds because the check above proved that T is
            // ExternalAuthViewModel or one of its supertypes.
            return (T) new ExternalAuthViewModel(
                    resetExternalAuthSessionUseCase,
                    getExternalAuthAccountIdUseCase,
                    getExternalAuthProvidersUseCase,
                    setExternalAuthViewClosedUsecase,
                    fenveniaEventTracker,
                    setPointInfoUsecase);
        }

        throw new IllegalArgumentException("unknown model class " + modelClass);
    }
}
