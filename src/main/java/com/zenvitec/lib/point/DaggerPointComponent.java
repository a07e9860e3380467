/*
 * Wires a PointModules into a PointComponent: the nested builder must receive a module before
 * build(), and the component then answers pointUseCase() through the module's factory. Nothing is
 * cached, so every pointUseCase() call goes back to the module, which constructs a new use case
 * chain.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

import dagger.internal.Preconditions;

public final class DaggerPointComponent implements PointComponent {
  public final PointModules pointModules;

  public DaggerPointComponent(PointModules pointModules) {
    this.pointModules = pointModules;
  }

  public static PointComponent.Builder builder() {
    return new DaggerPointComponentBuilder();
  }

  @Override
  public PointUseCase pointUseCase() {
    return PointModules_ProvidesPointUseCaseFactory.providesPointUseCase(pointModules);
  }

  public static final class DaggerPointComponentBuilder implements PointComponent.Builder {
    public PointModules pointModules;

    @Override
    public PointComponent.Builder pointModule(PointModules pointModules) {
      // Rejects null at once, so build() can only fail when pointModule was never called.
      if (pointModules == null) {
        throw new NullPointerException();
      }
      this.pointModules = pointModules;
      return this;
    }

    @Override
    public PointComponent build() {
      // Dagger's check throws when pointModule was never supplied, naming PointModules as the
      // missing requirement.
      Preconditions.checkBuilderRequirement(pointModules, PointModules.class);
      return new DaggerPointComponent(pointModules);
    }
  }
}
