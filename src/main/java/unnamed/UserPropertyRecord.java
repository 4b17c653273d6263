/*
 * Groups a named property with its origin, value, creation time and active flag, a trigger event
 * name, three LogEvent fields and timing values. It can be built from all eleven values or copied
 * from another record, and writeToParcel writes every field in the safe-parcel layout under ids 2
 * to 12. triggerTimeout, timeToLive and timedOutEvent are final; the other fields can be
 * reassigned after construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserPropertyRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
   public static final Parcelable.Creator<UserPropertyRecord> CREATOR = new UserPropertyRecordCreator();
   public String name;
   public String origin;
   public PropertyValue value;
   public long creationTime;
   public boolean active;
   public String triggerEventName;
   public final LogEvent triggerTimeout;
   public long triggeredTimestamp;
   public LogEvent triggeredEvent;
   public final long timeToLive;
   public final LogEvent timedOutEvent;

   public UserPropertyRecord(UserPropertyRecord other) {
      // other is checked before any of its fields are read.
      Preconditions.checkNotNull(other);
      // The copy is shallow: value and the three LogEvent objects are shared with other, not
      // duplicated.
      this.name = other.name;
      this.origin = other.origin;
      this.value = other.value;
      this.creationTime = other.creationTime;
      this.active = other.active;
      this.triggerEventName = other.triggerEventName;
      this.triggerTimeout = other.triggerTimeout;
      this.triggeredTimestamp = other.triggeredTimestamp;
      this.triggeredEvent = other.triggeredEvent;
      this.timeToLive = other.timeToLive;
      this.timedOutEvent = other.timedOutEvent;
   }

   public UserPropertyRecord(String name, String origin, PropertyValue value, long creationTime, boolean active, String triggerEventName, LogEvent triggerTimeout, long triggeredTimestamp, LogEvent triggeredEvent, long timeToLive, LogEvent timedOutEvent) {
      this.name = name;
      this.origin = origin;
      this.value = value;
      this.creationTime = creationTime;
      this.active = active;
      this.triggerEventName = triggerEventName;
      this.triggerTimeout = triggerTimeout;
      this.triggeredTimestamp = triggeredTimestamp;
      this.triggeredEvent = triggeredEvent;
      this.timeToLive = timeToLive;
      this.timedOutEvent = timedOutEvent;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position must go to finishObjectHeader after the last field so the object's
      // length is recorded.
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.name, false);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.origin, false);
      // Each field goes under its own numeric id, and a reader must use the same ids to pick it
      // out. With writeNull false, null strings and parcelables are left out instead of written as
      // null.
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 4, this.value, flags, false);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 5, this.creationTime);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 6, this.active);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 7, this.triggerEventName, false);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 8, this.triggerTimeout, flags, false);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 9, this.triggeredTimestamp);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 10, this.triggeredEvent, flags, false);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 11, this.timeToLive);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 12, this.timedOutEvent, flags, false);
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
