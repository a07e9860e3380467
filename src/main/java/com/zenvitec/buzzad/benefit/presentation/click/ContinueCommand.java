/*
 * Used when no ClickCommandFactory is set: execute calls the listener right away, on the caller's
 * thread.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

/**
 * Lets the click go on at once.
 */
public final class ContinueCommand implements ClickCommand {
    public final ContinueListener continueListener;

    public ContinueCommand(ContinueListener continueListener) {
        this.continueListener = continueListener;
    }

    @Override
    public void execute() {
        continueListener.onContinue();
    }
}
