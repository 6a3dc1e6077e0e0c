/*
 * Confirm-dialog callback shared by two fragments and chosen by kind: 0 means target is a
 * UserAuthorizationDialog, any other value means a ProfileFragment. handle either emits
 * CloseRequested to the dialog presenter's observers or calls logout on the profile view model.
 * onExit dismisses the dialog, then sets the fragment's dialog field to null. A kind that does not
 * match the target's type fails with ClassCastException.
 */
package authdialog;

import androidx.fragment.app.Fragment;

import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment;

import app.dialog.ConfirmDialog;

import app.util5.CommonHelpers;

import app.history.items2.CloseRequested;

public final class FragmentCallback extends CommonHelpers {
   public final int kind;
   public final Fragment target;

   public FragmentCallback(Fragment dialog, int kind) {
      super();
      this.kind = kind;
      this.target = dialog;
   }

   @Override
   public final void handle(ConfirmDialog value) {
      int kind = this.kind;
      Fragment target = this.target;
      switch(kind) {
      case 0:
         ((UserAuthorizationDialog)target).getPresenter().observers.emit(CloseRequested.INSTANCE);
         break;
      default:
         ((ProfileFragment)target).getViewModel().logout();
      }

   }

   @Override
   public final void onExit(ConfirmDialog value) {
      int kind = this.kind;
      Fragment target = this.target;
      switch(kind) {
      case 0:
         value.dismiss();
         ((UserAuthorizationDialog)target).setLogoutDialog(null);
         break;
      default:
         value.dismiss();
         ((ProfileFragment)target).setConfirmDialog(null);
      }

   }
}
