/*
 * Builds a random string by drawing each character uniformly with SecureRandom from the given set;
 * the one-argument form uses the 62 ASCII digits and letters.
 */
package by.soldeto.lib.helper.string;

import java.security.SecureRandom;

public class PasswordGenerator {

    public static String generate(int length) {
        return generate(length, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    }

    public static String generate(int length, String possibleCharacters) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        char tempChar;

        for (int i = 0; i < length; i++){
            // An empty character set makes nextInt throw IllegalArgumentException.
            tempChar = possibleCharacters.charAt(random.nextInt(possibleCharacters.length()));
            sb.append(tempChar);
        }
        return sb.toString();
    }
}
