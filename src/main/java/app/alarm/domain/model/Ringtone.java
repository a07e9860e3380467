/*
 * Pairs a ringtone's URI string with its name and compares by value; either field may be null, and
 * two nulls count as equal.
 */
package app.alarm.domain.model;

import kotlin.jvm.internal.Intrinsics;
public final class Ringtone {
  public final String uri;
  public final String name;

  public Ringtone(String uri, String name) {
    this.uri = uri;
    this.name = name;
  }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Ringtone) {
            Ringtone other = (Ringtone)o;
            if (Intrinsics.areEqual(this.uri,other.uri) && Intrinsics.areEqual(this.name,other.name)) {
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
      String uri = this.uri;
      // The URI's hash is multiplied by 31 and the name's hash is added, so Ringtone(null, name)
      // hashes to the name's hash alone.
      int hash = (uri != null?uri.hashCode():0) * 31;
      String name = this.name;
      return hash + (name != null?name.hashCode():0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Ringtone(uri=");
      builder.append(this.uri);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(")");
      return builder.toString();
   }
}
