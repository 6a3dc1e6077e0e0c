/*
 * Value holder for one notification setting type. equals compares the types by reference (==),
 * hashCode is taken from the type and toString prints the type. hashCode needs a non-null type,
 * while equals treats two null types as equal.
 */
package autostart;

import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel;

public final class NotificationTypeParameters {
   public final InternalNotificationSettingTypeModel type;

   public NotificationTypeParameters(InternalNotificationSettingTypeModel type) {
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NotificationTypeParameters)) {
         return false;
      } else {
         NotificationTypeParameters parameters = (NotificationTypeParameters)other;
         return this.type == parameters.type;
      }
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode();
   }

   @Override
   public final String toString() {
      return "Parameters(type=" + this.type + ")";
   }
}
