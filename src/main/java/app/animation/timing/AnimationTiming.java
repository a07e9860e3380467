package app.animation.timing;

/** Stores constants for use in animating views. */
public final class AnimationTiming {

  public final long duration;

  public final float translation;

  public final long delay;

  public final float distance;

  /**
   * Every instance holds the same fixed values, and no constructor takes overrides.
   */
  public AnimationTiming() {
    duration = 500L;
    translation = -200.0F;
    delay = 500L;
    distance = 2000.0F;
  }
}
