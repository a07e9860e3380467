/*
 * with binds the factory to a context and unit id; getClickCommand then wraps the listener.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Context;

/**
 * Chooses the command an ad click runs, for one context and unit id.
 */
public interface ClickCommandFactory {
    ClickCommand getClickCommand(ContinueListener continueListener);

    ClickCommandFactory with(Context context, String unitId);
}
