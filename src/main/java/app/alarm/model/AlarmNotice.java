/*
 * Pairs an alarm id with one of three notice kinds (DELETED, SET, UNSET), forming a value whose
 * equality and hash depend on both fields.
 */
package app.alarm.model;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmNotice {
  public final long alarmId;
  public final NoticeType type;

  public AlarmNotice(long alarmId, NoticeType type) {
    // A null type is rejected here, so equals and hashCode never actually see a null type despite
    // their null branches.
    Intrinsics.checkNotNullParameter(type, "type");
    this.alarmId = alarmId;
    this.type = type;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof AlarmNotice)) {
        return false;
      }

      AlarmNotice other = (AlarmNotice) obj;
      if (this.alarmId != other.alarmId || !Intrinsics.areEqual(this.type, other.type)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    // The id's hash is scaled by 31 before the type's hash is added.
    int result = Long.hashCode(this.alarmId) * 31;
    NoticeType type = this.type;
    return result + (type != null ? type.hashCode() : 0);
  }

  public String toString() {
    return "AlarmNotice(alarmId=" + this.alarmId + ", type=" + this.type + ")";
  }

  /**
   * Kind of notice carried by AlarmNotice.
   */
  public static enum NoticeType {
    DELETED,
    SET,
    UNSET;

    private NoticeType() {
    }
  }
}
