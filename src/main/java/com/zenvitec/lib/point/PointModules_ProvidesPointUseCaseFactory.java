package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

import h.f.a.e.h0.h_2;

import k.c.b;

/**
 * Provider for the use case. Each call yields a new use case over a fresh repository chain.
 */
public final class PointModules_ProvidesPointUseCaseFactory implements b<PointUseCase> {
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

  /**
   * DaggerPointComponent calls this static method directly, without creating a factory instance.
   */
  public static PointUseCase providesPointUseCase(PointModules instance) {
    PointUseCase useCase = instance.providesPointUseCase();
    h_2.m(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }
}
