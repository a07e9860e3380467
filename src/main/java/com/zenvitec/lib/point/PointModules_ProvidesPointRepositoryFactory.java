package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.repository.PointRepository;

import h.f.a.e.h0.h_2;

import k.c.b;

/**
 * Provider for the repository. get and the static method both delegate to the module, so each call
 * yields a new instance.
 */
public final class PointModules_ProvidesPointRepositoryFactory implements b<PointRepository> {
  public final PointModules module;

  public PointModules_ProvidesPointRepositoryFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointRepository get() {
    return providesPointRepository(module);
  }

  public static PointModules_ProvidesPointRepositoryFactory create(PointModules module) {
    return new PointModules_ProvidesPointRepositoryFactory(module);
  }

  public static PointRepository providesPointRepository(PointModules instance) {
    PointRepository repository = instance.providesPointRepository();
    // The message is the standard Dagger text for a null result from a non-@Nullable provider.
    h_2.m(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
