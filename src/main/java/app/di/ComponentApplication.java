package app.di;

import com.rentanex.arise.App;

import k.b.a.b.d.a;

/**
 * Application base that builds the application component on first access and
 * injects the application with it.
 */
public abstract class ComponentApplication extends j.u.f implements k.b.b.b<Object> {
  public final k.b.a.b.c.c componentHolder =
      new k.b.a.b.c.c(new k.b.a.b.c.d() {
        public Object a() {
          final AppComponent.AppComponentBuilder builder = AppComponent.createBuilder();
          builder.setApplicationModule(new a(ComponentApplication.this));
          return builder.build();
        }
      });

  @Override
  public final Object a() {
    return componentHolder.a();
  }

  @Override
  public void onCreate() {
    ((AppInjector) a()).inject((App) this);
    super.onCreate();
  }
}
