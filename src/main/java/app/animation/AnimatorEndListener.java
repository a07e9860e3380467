/*
 * Forwards an Animator's end event to the holder's onComplete callback; the start, repeat and
 * cancel hooks keep the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.animation.timing.AnimationConfig;
import kotlin.jvm.internal.Intrinsics;

/** A listener that triggers side effects on animation completion. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

  public final ViewAnimationHolder holder;

  public AnimatorEndListener(ViewAnimationHolder holder, AnimationConfig config) {
    this.holder = holder;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Animator also calls onAnimationEnd after a cancel, so the callback runs on cancellation as
    // well.
    Intrinsics.checkNotNullParameter(animation, "animation");
    holder.onComplete.invoke();
  }
}
