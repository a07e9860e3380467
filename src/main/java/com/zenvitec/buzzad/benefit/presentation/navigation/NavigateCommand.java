/*
 * Declares a single no-argument action that navigation callers run through execute.
 */
package com.zenvitec.buzzad.benefit.presentation.navigation;

/**
 * Opens another screen of the SDK.
 */
public interface NavigateCommand {
    void execute();
}
