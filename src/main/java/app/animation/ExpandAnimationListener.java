/*
 * Runs the views' onExpanded callback whenever the attached Animator ends, whether it finished or
 * was cancelled, because Animator calls onAnimationEnd in both cases.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.animation.timing.AnimationConfig;
import kotlin.jvm.internal.Intrinsics;

/** A listener that triggers side effects on expansion completion. */
public final class ExpandAnimationListener extends AnimatorListenerAdapter {

  public final AnimationViews views;

  public ExpandAnimationListener(AnimationViews views, AnimationConfig config) {
    this.views = views;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    views.onExpanded.invoke();
  }
}
