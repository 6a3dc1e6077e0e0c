/*
 * A deferred task that attaches the dialog fragment's text watcher to a code input field. It then
 * sets the field's VIEW_POST_SMART_RUNNABLE tag to null, so the view stops holding whatever was
 * stored under that key.
 */
package app.auth.code;

import androidx.appcompat.widget.AppCompatEditText;

import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment;

import ru.soldeto.viewpostsmart.R;

public final class AuthCodeInputTask implements Runnable {

    public final int id;
    public final AppCompatEditText editText;
    public final UserAuthorizationCodeDialogFragment fragment;

    public AuthCodeInputTask(AppCompatEditText appCompatEditText, UserAuthorizationCodeDialogFragment userAuthorizationCodeDialogFragment, int i) {
        this.id = i;
        this.editText = appCompatEditText;
        this.fragment = userAuthorizationCodeDialogFragment;
    }

    @Override
    public final void run() {
        AppCompatEditText appCompatEditText;
        UserAuthorizationCodeDialogFragment userAuthorizationCodeDialogFragment;
        // Both branches pick the same field and fragment, so the result of run does not depend on
        // id.
        switch (this.id) {
            case 0:
                appCompatEditText = this.editText;
                userAuthorizationCodeDialogFragment = this.fragment;
                break;
            default:
                appCompatEditText = this.editText;
                userAuthorizationCodeDialogFragment = this.fragment;
                break;
        }
        // Each call adds one more listener, so running this task twice would make the watcher fire
        // twice for every edit.
        appCompatEditText.addTextChangedListener(userAuthorizationCodeDialogFragment.textWatcher);
        this.editText.setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
    }
}
