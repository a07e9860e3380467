package app.animation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tracks two animations and runs a callback once both have ended. */
public final class TransitionState {

  public final View firstView;

  public final View secondView;

  public final Function0<Unit> onComplete;

  /**
   * Written by OpenAnimationListener, while secondDone is written by CloseAnimationListener. There
   * is no locking, so both listeners are expected to run on one thread.
   */
  public boolean firstDone;

  public boolean secondDone;

  public TransitionState(View firstView, View secondView, Function0<Unit> onComplete) {
    this.firstView = firstView;
    this.secondView = secondView;
    this.onComplete = onComplete;
  }
}
