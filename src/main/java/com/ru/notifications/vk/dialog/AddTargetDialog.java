/*
 * Collects a target link and two subscription switches, then hands them to a listener once both
 * checks pass. Typed text is filtered to a fixed set of link characters and capped at 256
 * characters. A hint line tracks which of the four switch combinations is selected. The Add button
 * leaves the dialog open, so the caller decides when to dismiss it after onComplete.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import by.soldeto.lib.helper.layout.Inflater;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.helper.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddTargetDialog {
    private final MaterialDialog dialog;

    /**
     * Tests one character against a class of letters, digits and common URL punctuation. The
     * pattern is compiled anew for every character tested.
     */
    private static boolean isCharAllowed(final char input) {
        final Pattern pattern = Pattern.compile("^[-a-zA-Z0-9+&@#/%?=~_|!:,.;]+$");
        final Matcher matcher = pattern.matcher(String.valueOf(input));
        return matcher.matches();
    }

    /**
     * Drops each disallowed character from the inserted range. Returning null tells Android to
     * keep the input as typed; otherwise the reduced text replaces it. For example, pasting "a b"
     * inserts "ab". Spans on styled input are copied onto the replacement.
     */
    private static final InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        boolean keepOriginal = true;
        final StringBuilder sb = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            final char c = source.charAt(i);
            if (isCharAllowed(c)) {
                sb.append(c);
            } else keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        else {
            if (source instanceof Spanned) {
                final SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        }
    };

    public static AddTargetDialog show(Context context, String linkFrom, Listener listener) {
        return new AddTargetDialog(context, linkFrom, listener);
    }

    /**
     * Opens the dialog with an empty link field.
     */
    public static AddTargetDialog show(Context context, Listener listener) {
        return new AddTargetDialog(context, "", listener);
    }

    private AddTargetDialog(Context context, String linkFrom, final Listener listener) {
        final View view = Inflater.inflate(context, R.layout.dialog_add_target);
        final AppCompatEditText editText = (AppCompatEditText) view.findViewById(R.id.editText);
        final AppCompatTextView price = (AppCompatTextView) view.findViewById(R.id.price);

        final View switchEnableClickableView = view.findViewById(R.id.switchEnableClickableView);
        final SwitchCompat switchEnable = (SwitchCompat) view.findViewById(R.id.switchEnable);

        final View switchEnableFriendsClickableView = view.findViewById(R.id.switchEnableFriendsClickableView);
        final SwitchCompat switchEnableFriends = (SwitchCompat) view.findViewById(R.id.switchEnableFriends);

        // The filters are set before setText, so the prefilled link also passes through the
        // character filter and then the 256 cap. Suggestions are off so the keyboard does not
        // rewrite the link.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(256)});
        editText.setHint(context.getString(R.string.enter_target_link));
        editText.setText(linkFrom);

        // Tapping the row area toggles its switch, and that fires the shared change listener
        // below.
        switchEnableClickableView.setOnClickListener(v -> switchEnable.setChecked(!switchEnable.isChecked()));
        switchEnableFriendsClickableView.setOnClickListener(v -> switchEnableFriends.setChecked(!switchEnableFriends.isChecked()));

        // Both switches start on, and the listener is attached afterwards. The starting hint is
        // therefore set by hand on the next line.
        switchEnable.setChecked(true);
        switchEnableFriends.setChecked(true);

        price.setText(R.string.hint_add_target_all);
        // Picks the hint from both switch states, whichever switch changed. Both on gives the all
        // hint and both off gives the nothing hint. Only switchEnable on gives the enable hint,
        // and only switchEnableFriends on gives the friends hint.
        final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, b) -> {
            if (switchEnable.isChecked() && switchEnableFriends.isChecked()) {
                price.setText(R.string.hint_add_target_all);
            } else if (!switchEnable.isChecked() && !switchEnableFriends.isChecked()) {
                price.setText(R.string.hint_add_target_nothing);
            } else if (switchEnable.isChecked()) {
                price.setText(R.string.hint_add_target_enable);
            } else {
                price.setText(R.string.hint_add_target_enable_friends);
            }
        };

        switchEnable.setOnCheckedChangeListener(onCheckedChangeListener);
        switchEnableFriends.setOnCheckedChangeListener(onCheckedChangeListener);

        dialog = new MaterialDialog.Builder(context).
                title(context.getString(R.string.add_target))
                .customView(view, true)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .negativeText(R.string.cancel)
                .positiveText(R.string.add)
                .autoDismiss(false)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .onPositive((dialog, which) -> {
                    // With both switches off, a message asks the user to pick a subscription and
                    // nothing is sent. Otherwise an empty link field stops the press with its own
                    // message.
                    if (!switchEnable.isChecked() && !switchEnableFriends.isChecked()) {
                        App.toast(R.string.must_select_subsctiption);
                    } else {
                        if (validateFields(editText)) {
                            if (listener != null) {
                                // Passes the raw text, with switchEnable as subscribed and
                                // switchEnableFriends as subscribedDetails. The dialog stays open
                                // afterwards.
                                listener.onComplete(editText.getText().toString(), switchEnable.isChecked(),
                                        switchEnableFriends.isChecked());
                            }
                        }
                    }
                })
                .onNegative((dialog, which) -> dismiss())
                .build();
        dialog.show();
    }

    /**
     * Shows the empty-link message and returns false when Utils.isEmpty reports the field empty.
     */
    private boolean validateFields(AppCompatEditText editText) {
        if (Utils.isEmpty(editText)) {
            App.toast(R.string.empty_screen_name);
            return false;
        }
        return true;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Same effect as dismiss().
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface Listener {
        void onComplete(String link, boolean subscribed, boolean subscribedDetails);
    }
}
