/*
 * Adapts PointModules.providesPointRepository to Dagger's Factory interface: get() and the static
 * providesPointRepository both call the module, so each call yields a new repository over a new
 * data source.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.repository.PointRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PointModules_ProvidesPointRepositoryFactory implements Factory<PointRepository> {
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
    // Throws a NullPointerException with this message if the module returns null, so callers of
    // get() never receive null.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
