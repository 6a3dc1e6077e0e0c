/*
 * Returns a random int in min..max, both inclusive; for min 3 and max 5 it computes nextInt(3) +
 * 3.
 */
package by.soldeto.lib.helper;

import java.util.Random;

public class RandomHelper {
    public static int generateInt(int min, int max){
        Random r = new Random();

        return r.nextInt((max - min) + 1) + min;
    }
}
