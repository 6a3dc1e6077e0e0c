/*
 * Type with no fields: all instances are equal, each hashes to 1237 (Boolean's hash of false) and
 * prints a fixed string with the flag shown as false.
 */
package autostart;

public final class SecureDevicesAutostartParameters {
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SecureDevicesAutostartParameters)) {
         return false;
      } else {
         ((SecureDevicesAutostartParameters)other).getClass();
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1237;
   }

   @Override
   public final String toString() {
      return "Parameters(secureDevicesAutostartSetRequired=false)";
   }
}
