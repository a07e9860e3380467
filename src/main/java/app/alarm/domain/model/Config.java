/*
 * Holds one nullable Boolean, welcomeFeedEnabled, and compares by value. equals uses
 * Intrinsics.areEqual, so two nulls are equal.
 */
package app.alarm.domain.model;

import kotlin.jvm.internal.Intrinsics;
public final class Config {
  public final Boolean welcomeFeedEnabled;

  public Config(Boolean welcomeFeedEnabled) {
    this.welcomeFeedEnabled = welcomeFeedEnabled;
  }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Config) {
            Config other = (Config)o;
            if (Intrinsics.areEqual(this.welcomeFeedEnabled,other.welcomeFeedEnabled)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Boolean welcomeFeedEnabled = this.welcomeFeedEnabled;
      // A null flag hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for
      // false.
      return welcomeFeedEnabled != null?welcomeFeedEnabled.hashCode():0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Config(welcomeFeedEnabled=");
      builder.append(this.welcomeFeedEnabled);
      builder.append(")");
      return builder.toString();
   }
}
