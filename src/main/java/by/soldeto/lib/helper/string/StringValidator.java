/*
 * Static checks that test a whole string against one character class: letters of any script, ASCII
 * Latin letters, ASCII digits, or the Cyrillic block with or without spaces.
 */
package by.soldeto.lib.helper.string;

public class StringValidator {

    /**
     * Character.isLetter accepts letters of any script, and an empty string returns true because
     * the loop never runs.
     */
    public static boolean isContainsOnlyLetters(String string) {
        char[] array = string.toCharArray();
        for (char aData : array) {
            if (!Character.isLetter(aData)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isContainsOnlyLatinLetters(String string) {
        // matches must fit the whole string, and the + quantifier rejects the empty string, so an
        // empty string gives false.
        return string.matches("[a-zA-Z]+");
    }

    public static boolean isContainsOnlyLatinLettersAndNumbers(String string) {
        return string.matches("[a-zA-Z0-9]+");
    }

    public static boolean isContainsOnlyNumbers(String string) {
        // Null and empty input return false before the regex runs.
        if(string != null && string.length() > 0) {
            return string.matches("[0-9]+");
        }
        return false;
    }

    public static boolean isContainsOnlyCyrilicAndSpaces(String string) {
        // Only the basic CYRILLIC block passes, so characters from other Cyrillic blocks fail; an
        // empty string returns true.
        for (int i = 0; i < string.length(); i++) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(string.charAt(i));

            if (
                   !unicodeBlock.equals(Character.UnicodeBlock.CYRILLIC)
                && string.charAt(i) != ' '
            ) {
                return false;
            }
        }
        return true;
    }

    public static boolean isContainsOnlyCyrilic(String string) {
        for (int i = 0; i < string.length(); i++) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(string.charAt(i));

            if (
                    !unicodeBlock.equals(Character.UnicodeBlock.CYRILLIC)
            ) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumber(String string) {
        return string.matches("[0-9]+");
    }
}
