/*
 * Runs the views' onCollapsed callback when the attached Animator ends; the other listener hooks
 * keep the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import kotlin.jvm.internal.Intrinsics;

/** A listener that runs the collapse callback when the animation ends. */
public final class FadeAnimationListener extends AnimatorListenerAdapter {

  public final AnimationViews views;

  public FadeAnimationListener(
      AnimationViews views,
      ObjectAnimator zoomAnimator,
      ObjectAnimator translationAnimator,
      ObjectAnimator resizeAnimator,
      ObjectAnimator moveAnimator,
      ObjectAnimator backgroundAnimator) {
    this.views = views;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // A null animation throws here, before the callback is reached; a cancelled animator still
    // reports end, so collapse then runs too.
    Intrinsics.checkNotNullParameter(animation, "animation");
    views.onCollapsed.invoke();
  }
}
