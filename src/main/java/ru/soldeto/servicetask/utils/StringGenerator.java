/*
 * Builds random strings by drawing each character independently and uniformly from an alphabet
 * with SecureRandom. The one-argument form uses digits and ASCII letters.
 */
package ru.soldeto.servicetask.utils;

import java.security.SecureRandom;

public class StringGenerator {

    public static String generate(int size){
        return generate(size, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    }

    /**
     * A size of 0 gives an empty result, and an empty alphabet makes nextInt throw.
     */
    public static String generate(int size, String alphabet){
        SecureRandom rng = new SecureRandom();
        StringBuilder result = new StringBuilder( size );
        for( int i = 0; i < size; i++ )
            result.append( alphabet.charAt( rng.nextInt(alphabet.length()) ) );
        return result.toString();
    }

}
