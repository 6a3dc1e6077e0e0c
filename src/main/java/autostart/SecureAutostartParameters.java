/*
 * Immutable holder for one flag that says whether the device is a secure autostart device;
 * instances compare equal when their flags match.
 */
package autostart;

public final class SecureAutostartParameters {
   public final boolean secureAutostartDevice;

   public SecureAutostartParameters(boolean secureAutostartDevice) {
      this.secureAutostartDevice = secureAutostartDevice;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SecureAutostartParameters)) {
         return false;
      } else {
         SecureAutostartParameters parameters = (SecureAutostartParameters)other;
         return this.secureAutostartDevice == parameters.secureAutostartDevice;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash
      // matches Boolean's hash of the same flag.
      if(this.secureAutostartDevice) {
         hash = 1231;
      } else {
         hash = 1237;
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "Parameters(isSecureAutostartDevice=" + this.secureAutostartDevice + ")";
   }
}
