/*
 * Implemented by the click's caller; ContinueCommand calls it with no gate.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

/**
 * Called when a click may go on (after any gate in front of it).
 */
public interface ContinueListener {
    void onContinue();
}
