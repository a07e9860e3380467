/*
 * Groups four views, display metrics, an integer offset and two no-argument callbacks into one
 * holder that is set once in the constructor. ExpandAnimationListener invokes onExpanded and
 * FadeAnimationListener invokes onCollapsed when their animators finish.
 */
package app.animation;

import android.util.DisplayMetrics;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stores the views, metrics and callbacks used by the expand and collapse animations. */
public final class AnimationViews {

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public final DisplayMetrics metrics;

  public final int offset;

  public final Function0<Unit> onExpanded;

  public final Function0<Unit> onCollapsed;

  /**
   * No argument is null-checked, so a null callback only surfaces as a NullPointerException when a
   * listener invokes it.
   */
  public AnimationViews(
      View firstView,
      View secondView,
      View thirdView,
      View fourthView,
      DisplayMetrics metrics,
      int offset,
      Function0<Unit> onExpanded,
      Function0<Unit> onCollapsed) {
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.metrics = metrics;
    this.offset = offset;
    this.onExpanded = onExpanded;
    this.onCollapsed = onCollapsed;
  }
}
