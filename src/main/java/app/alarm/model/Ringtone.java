/*
 * A ringtone's uri and display name, both required to be non-null, with equality, hashing and
 * string form taken from the pair.
 */
package app.alarm.model;

import kotlin.jvm.internal.Intrinsics;

public final class Ringtone {
  public final String uri;
  public final String name;

  public Ringtone(String uri, String name) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(name, "name");
    this.uri = uri;
    this.name = name;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof Ringtone)) {
        return false;
      }
      Ringtone other = (Ringtone) obj;
      if (!Intrinsics.areEqual(this.uri, other.uri) || !Intrinsics.areEqual(this.name, other.name)) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    String uri = this.uri;
    int result = uri != null ? uri.hashCode() : 0;
    String name = this.name;
    // The uri's hash is multiplied by 31 before the name's is added, so swapping the two strings
    // normally changes the result.
    return result * 31 + (name != null ? name.hashCode() : 0);
  }

  public String toString() {
    return "Ringtone(uri=" + this.uri + ", name=" + this.name + ")";
  }
}
