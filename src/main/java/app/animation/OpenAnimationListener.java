package app.animation;

import android.view.animation.Animation;

import app.animation.timing.AnimationTiming;

/** A listener that waits for both items to be completed before running a side effect. */
public final class OpenAnimationListener implements Animation.AnimationListener {

  public final TransitionState state;

  /**
   * The timing argument is not kept.
   */
  public OpenAnimationListener(TransitionState transitionState, AnimationTiming timing) {
    state = transitionState;
  }

  public void onAnimationEnd(Animation animation) {
    // Marks the first animation done. The callback runs here only if the second already finished;
    // otherwise CloseAnimationListener runs it.
    state.firstDone = true;
    if (state.secondDone) {
      state.onComplete.invoke();
    }
  }

  public void onAnimationRepeat(Animation animation) {}

  public void onAnimationStart(Animation animation) {
    // Clearing the flag on start makes a restarted animation be waited for again.
    state.firstDone = false;
  }
}
