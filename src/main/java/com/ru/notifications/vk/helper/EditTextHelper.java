/*
 * Supplies input filters and focus helpers for EditText fields. Most filters are shared static
 * InputFilter lambdas built on one scheme. Each walks the inserted range and keeps only characters
 * that pass a test. If nothing was dropped it returns null to accept the insert unchanged;
 * otherwise it returns the kept characters, carrying spans over when the source is Spanned.
 * getFullNameFilter is different: it is built per EditText and reads that field's current text to
 * decide whether more spaces may be typed. The other methods check email text and emptiness,
 * simulate a tap, and remove focus from EditTexts inside a ViewGroup or in the visible rows of a
 * RecyclerView.
 */
package com.ru.notifications.vk.helper;

import android.os.SystemClock;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextHelper
{
    private static boolean isCharAllowed(char character)
    {
        // Matches a single character, so this is true only for ASCII letters, digits, '@', '.',
        // '-', '_' and '+'.
        Pattern ps = Pattern.compile("^[a-zA-Z0-9@._+-]+$");
        Matcher ms = ps.matcher(String.valueOf(character));
        boolean isAllowed = ms.matches();
        return isAllowed;
    }

    /**
     * Keeps only characters from the Cyrillic Unicode block. For example, pasting "Аб1в" inserts
     * "Абв".
     */
    public static InputFilter cyrillicFilter = (source, start, end, dest, dstart, dend) ->
    {
        // Sized for the worst case, where every inserted character is kept.
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (Character.UnicodeBlock.of(character).equals(Character.UnicodeBlock.CYRILLIC))
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        // Under the InputFilter contract, null makes the field accept the source range exactly as
        // typed, spans included.
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            // Spans are copied from the source starting at start, over the length of the kept
            // text, and placed at offset 0 of the result.
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Works like the Cyrillic filter but also keeps Unicode space characters, so "Абв Где" passes
     * whole.
     */
    public static InputFilter cyrillicAndSpacesFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (Character.UnicodeBlock.of(character).equals(Character.UnicodeBlock.CYRILLIC) || Character.isSpaceChar(character))
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Keeps only the characters isCharAllowed accepts. This limits what can be typed but does not
     * check the address's shape; isValidEmail does that.
     */
    public static InputFilter emailFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (isCharAllowed(character))
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Keeps spaces, digits, '+', '(', ')' and '-'. For example, "+7 (999) abc" reduces to "+7
     * (999) ".
     */
    public static InputFilter phoneFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (Character.isSpaceChar(character) || Character.isDigit(character) || character == '+' || character == '(' || character == ')' || character == '-')
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Keeps Cyrillic letters and digits. Spaces and punctuation are dropped.
     */
    public static InputFilter cyrillicAndDigitsFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (Character.UnicodeBlock.of(character).equals(Character.UnicodeBlock.CYRILLIC) || Character.isDigit(character))
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Keeps Cyrillic letters, spaces, '-' and parentheses, which allows hyphenated place names or
     * names with a part in brackets.
     */
    public static InputFilter townsFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (Character.UnicodeBlock.of(character).equals(Character.UnicodeBlock.CYRILLIC) || Character.isSpaceChar(character) || character == '-' || character == '(' || character == ')')
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Character.isDigit also accepts digits from other scripts, so the kept text is not limited to
     * 0 to 9.
     */
    public static InputFilter digitsFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (Character.isDigit(character))
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * Drops every Unicode space character and keeps everything else. Tab and newline are not space
     * characters to Character.isSpaceChar, so they pass through.
     */
    public static InputFilter spaceFreeFilter = (source, start, end, dest, dstart, dend) ->
    {
        StringBuilder filteredStringBuilder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int index = start; index < end; index++)
        {
            char character = source.charAt(index);
            if (!Character.isSpaceChar(character))
                filteredStringBuilder.append(character);
            else
                keepOriginal = false;
        }
        if (keepOriginal)
            return null;
        if (source instanceof Spanned)
        {
            SpannableString spannableString = new SpannableString(filteredStringBuilder);
            TextUtils.copySpansFrom((Spanned) source, start, filteredStringBuilder.length(), null, spannableString, 0);
            return spannableString;
        }
        else
            return filteredStringBuilder;
    };

    /**
     * The getters return the shared static instances, so every field using a filter gets the same
     * object. These filters keep no state between calls.
     */
    public static InputFilter getCyrillicFilter()
    {
        return cyrillicFilter;
    }

    public static InputFilter getCyrillicAndSpacesFilter()
    {
        return cyrillicAndSpacesFilter;
    }

    /**
     * Returns a new filter bound to editText. It counts the spaces already in the field's text,
     * not in the text being inserted, so the limit is checked against the content before this
     * edit.
     */
    public static InputFilter getFullNameFilter(EditText editText)
    {
        return (source, start, end, dest, dstart, dend) ->
        {
            // When the source is a SpannableStringBuilder, rejected characters are deleted from it
            // in place and that same object is returned.
            if (source instanceof SpannableStringBuilder)
            {
                SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                // Walks from the end so that deleting a character does not shift the indices still
                // to be visited.
                for (int i = end - 1; i >= start; i--)
                {
                    char currentChar = source.charAt(i);
                    // Spaces are allowed only while the text holds fewer than two of them
                    if ((editText.getText() != null) && (editText.getText().toString().length() - editText.getText().toString().replace(" ", "").length() < 2))
                    {
                        // With fewer than two spaces, Cyrillic letters and plain spaces survive.
                        // For example, with "Ааа Ббб" already typed (7 characters, 6 without
                        // spaces, so one space), another space is still kept.
                        if (!Character.UnicodeBlock.of(currentChar).equals(Character.UnicodeBlock.CYRILLIC) && (currentChar != ' '))
                        {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }
                    else
                    {
                        // Once the field holds two spaces, only Cyrillic letters survive, so a
                        // third space is removed.
                        if (!Character.UnicodeBlock.of(currentChar).equals(Character.UnicodeBlock.CYRILLIC))
                        {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }

                }
                return source;
            }
            else
            {
                // Other sources are copied into a new plain String that keeps Cyrillic and Unicode
                // space characters. Spans are not carried over.
                StringBuilder filteredStringBuilder = new StringBuilder();
                for (int i = start; i < end; i++)
                {
                    char currentChar = source.charAt(i);
                    if ((editText.getText() != null) && (editText.getText().toString().length() - editText.getText().toString().replace(" ", "").length() < 2))
                    {
                        if (Character.UnicodeBlock.of(currentChar).equals(Character.UnicodeBlock.CYRILLIC) || Character.isSpaceChar(currentChar))
                        {
                            filteredStringBuilder.append(currentChar);
                        }
                    }
                    else
                    {
                        if (Character.UnicodeBlock.of(currentChar).equals(Character.UnicodeBlock.CYRILLIC) || Character.isSpaceChar(currentChar))
                        {
                            filteredStringBuilder.append(currentChar);
                        }
                    }
                }
                return filteredStringBuilder.toString();
            }
        };
    }

    public static InputFilter getEmailFilter()
    {
        return emailFilter;
    }

    public static InputFilter getDigitsFilter()
    {
        return digitsFilter;
    }

    public static InputFilter getTownsFilter()
    {
        return townsFilter;
    }

    public static InputFilter getPhoneFilter()
    {
        return phoneFilter;
    }

    public static InputFilter getCyrillicAndDigitsFilter()
    {
        return cyrillicAndDigitsFilter;
    }

    public static InputFilter getSpaceFreeFilter()
    {
        return spaceFreeFilter;
    }

    /**
     * Null or empty text is rejected before the platform email pattern is applied.
     */
    public static boolean isValidEmail(CharSequence target)
    {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns true for a null field, null text or zero length. Text made only of whitespace counts
     * as not empty.
     */
    public static boolean isEmpty(EditText editText)
    {
        boolean isEmpty = true;
        if (editText != null)
            if (editText.getText() != null)
                if (editText.getText().toString().length() > 0)
                    isEmpty = false;
        return isEmpty;
    }

    /**
     * Sends a down event and then an up event at coordinates 0,0 with the current uptime as
     * timestamps. The field handles them like a tap at its top-left corner.
     */
    public static void touchEditText(EditText editText)
    {
        if (editText != null)
        {
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    /**
     * Only direct children are checked, so EditTexts inside nested groups are not reached.
     */
    public static void clearAllViewEditTextsFocus(ViewGroup view)
    {
        for (int i = 0; i < view.getChildCount(); ++i)
        {
            if (view.getChildAt(i) instanceof EditText)
            {
                clearFocus((EditText) view.getChildAt(i));
            }
        }
    }

    /**
     * Turning focusability off and back on makes the field drop focus and leaves it focusable by
     * touch again afterwards.
     */
    public static void clearFocus(EditText editText)
    {
        if (editText != null)
        {
            editText.clearFocus();
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
        }
    }

    /**
     * Visits only rows currently attached to the RecyclerView, and only those whose holder is
     * viewHolder or a subclass of it. Each matching row's itemView must be a ViewGroup, or the
     * cast throws ClassCastException.
     */
    public static void clearRecyclerViewEditTextsFocus(RecyclerView recyclerView, Class<? extends RecyclerView.ViewHolder> viewHolder)
    {
        if (recyclerView != null)
            for (int i = 0; i < recyclerView.getChildCount(); ++i)
            {
                View childView = recyclerView.getChildAt(i);
                if (childView != null)
                {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                    if (holder != null)
                    {
                        if (viewHolder.isAssignableFrom(holder.getClass()))
                        {
                            RecyclerView.ViewHolder viewHolder2 = recyclerView.getChildViewHolder(childView);
                            if ((viewHolder2 != null) && (viewHolder2.itemView != null))
                            {
                                EditTextHelper.clearAllViewEditTextsFocus((ViewGroup) viewHolder2.itemView);
                            }
                        }
                    }
                }
            }
    }
}
