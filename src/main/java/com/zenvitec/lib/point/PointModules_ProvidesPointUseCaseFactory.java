/*
 * Adapts PointModules.providesPointUseCase to Dagger's Factory interface, and DaggerPointComponent
 * calls the static form directly, so each call builds the whole chain anew.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PointModules_ProvidesPointUseCaseFactory implements Factory<PointUseCase> {
  public final PointModules module;

  public PointModules_ProvidesPointUseCaseFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointUseCase get() {
    return providesPointUseCase(module);
  }

  public static PointModules_ProvidesPointUseCaseFactory create(PointModules module) {
    return new PointModules_ProvidesPointUseCaseFactory(module);
  }

  public static PointUseCase providesPointUseCase(PointModules instance) {
    PointUseCase useCase = instance.providesPointUseCase();
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive null.
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }
}
