/*
 * Adapts PointModules.providesPointServiceApi to Dagger's Factory interface: get() and the static
 * providesPointServiceApi both call the module, which returns a new API with its base path already
 * set.
 */
package com.zenvitec.lib.point;

import com.zenvitec.point.api.PointServiceApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PointModules_ProvidesPointServiceApiFactory implements Factory<PointServiceApi> {
  public final PointModules module;

  public PointModules_ProvidesPointServiceApiFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointServiceApi get() {
    return providesPointServiceApi(module);
  }

  public static PointModules_ProvidesPointServiceApiFactory create(PointModules module) {
    return new PointModules_ProvidesPointServiceApiFactory(module);
  }

  public static PointServiceApi providesPointServiceApi(PointModules instance) {
    PointServiceApi api = instance.providesPointServiceApi();
    // Throws a NullPointerException with this message if the module returns null, so callers of
    // get() never receive null.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
