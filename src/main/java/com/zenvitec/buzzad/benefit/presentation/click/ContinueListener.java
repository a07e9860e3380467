package com.zenvitec.buzzad.benefit.presentation.click;

/**
 * Called when a click may go on.
 */
public interface ContinueListener {
    void onContinue();
}
