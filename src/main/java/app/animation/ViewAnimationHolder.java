/*
 * Four views and a single completion callback held together; AnimatorEndListener reads onComplete
 * and invokes it when its animator ends.
 */
package app.animation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stores the animated views and the callback to run when the animation ends. */
public final class ViewAnimationHolder {

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public final Function0<Unit> onComplete;

  public ViewAnimationHolder(
      View firstView,
      View secondView,
      View thirdView,
      View fourthView,
      Function0<Unit> onComplete) {
    // Arguments are stored as given without null checks, so a null onComplete fails only once the
    // end event invokes it.
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.onComplete = onComplete;
  }
}
