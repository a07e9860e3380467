/*
 * Adapts PointModules.providesPointDataSource to Dagger's Factory interface: get() and the static
 * providesPointDataSource both call the module, so each call yields a new data source built by the
 * module.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.data.source.PointDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PointModules_ProvidesPointDataSourceFactory implements Factory<PointDataSource> {
  public final PointModules module;

  public PointModules_ProvidesPointDataSourceFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointDataSource get() {
    return providesPointDataSource(module);
  }

  public static PointModules_ProvidesPointDataSourceFactory create(PointModules module) {
    return new PointModules_ProvidesPointDataSourceFactory(module);
  }

  public static PointDataSource providesPointDataSource(PointModules instance) {
    PointDataSource dataSource = instance.providesPointDataSource();
    // Throws a NullPointerException with this message if the module returns null, so callers of
    // get() never receive null.
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
