package app.di;

import k.b.a.a.a;

/**
 * Base of AlarmActivityComponent, which hands out a new ActivityComponentBuilder on every call.
 */
public abstract class BaseComponent
    implements
        a, k.b.a.b.c.a.a_2, k.b.b.a {
}
