/*
 * Value object pairing data with a Status and an optional error message, with equals and hashCode
 * over all three fields. The four-argument constructor treats its last argument as a bit mask: bit
 * 1 nulls the data and bit 4 nulls the message.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
   public final T  data;
   public final Status status;
    public String errorMessage;

   public Resource(T data, Status status, String errorMessage) {
      super();
      this.status = status;
       this.errorMessage = errorMessage;
       this.data = data;
   }

   public Resource(Object data, Status status, String errorMessage, int defaults) {
      // Example: Resource(body, Success, "x", 4) keeps body and nulls the message, since 4 & 1 is
      // 0 and 4 & 4 is 4; a mask of 5 would null both.
      this((T) (((defaults & 1) != 0) ? null : data), status, ((defaults & 4) != 0) ? null : errorMessage);
   }

   @Override
   public String toString() {
      StringBuilder temp = new StringBuilder("Resource(data=");
       temp.append(this.data);
       temp.append(", status=");
       temp.append(this.status);
       temp.append(", errorMessage=");
       temp.append(this.errorMessage);
       temp.append(')');
      return temp.toString();
   }

   @Override
   public int hashCode() {
       T currentData = this.data;
       // 31-multiplier combination where a null data or message adds 0; status is dereferenced
       // directly, so it must be non-null for hashCode to work.
       int temp = (currentData == null ? 0 : currentData.hashCode()) * 31;
       temp = (this.status.hashCode() + temp) * 31;

      String currentMessage = this.errorMessage;
       return temp + (currentMessage != null ? currentMessage.hashCode() : 0);
   }




   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Resource)) {
         return false;
      } else {
         Resource otherResource = (Resource)other;
         if (!Intrinsics.areEqual(this.data, otherResource.data)) {
            return false;
         } else if (this.status != otherResource.status) {
            return false;
         } else {
            return Intrinsics.areEqual
        (this.errorMessage, otherResource.errorMessage);
         }
      }
   }
}
