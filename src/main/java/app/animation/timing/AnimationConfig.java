/*
 * Groups the seven fixed numbers the ringing screen's animations use: four long durations and
 * three floats for offsets and scale. All seven are assigned in the constructor.
 */
package app.animation.timing;

/** Stores constants for the ringing screen's awake and snooze animations. */
public final class AnimationConfig {

  /** Duration of the slides that move a view by the root height. */
  public final long slideDuration;

  /** Duration of the snooze button's slide off the screen. */
  public final long collapseDuration;

  /** Duration of the move that centres the awake panel vertically. */
  public final long yDuration;

  /** Duration of the panel's move to the top corner and of its shrink. */
  public final long moveDuration;

  /** Distance in dp from the right edge of the root to the panel's final x. */
  public final float xOffsetDp;

  /** Distance in dp above the status bar offset of the panel's final y. */
  public final float yOffsetDp;

  /** Scale the panel shrinks to on both axes. */
  public final float targetScale;

  /**
   * Every instance holds the same fixed values, and no constructor takes overrides.
   */
  public AnimationConfig() {
    slideDuration = 500L;
    collapseDuration = 300L;
    yDuration = 500L;
    moveDuration = 700L;
    // The two offsets are in dp, so they must be scaled by the display density before use as
    // pixels; at density 2.0, 160 dp is 320 px.
    xOffsetDp = 160.0F;
    yOffsetDp = 60.0F;
    // At 0.4 the panel ends at 40% of its size, so a view 300 wide is drawn 120 wide.
    targetScale = 0.4F;
  }
}
