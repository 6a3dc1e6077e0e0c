package by.soldeto.lib.helper.number;

import by.soldeto.lib.helper.string.StringValidator;

import java.util.Random;

/**
 * This class provides simple methods to work with primitive number type Integer
 *
 */
@SuppressWarnings("unused")
public class IntegerHelper {

	/**
	 * This method parse an int value from any string
	 * 
	 * @param str
	 *            the string that will be parsed for an int value
	 */
	public static Integer parseFromString(final String str) {

		// Keeps each single character that isNumber accepts and parses the joined result. If none
		// pass, parseInt gets an empty string and throws NumberFormatException.
		String s_parse = "";
		for (int i = 0; i < str.length(); i++) {
			String finish = String.valueOf(str.charAt(i));
			if (StringValidator.isNumber(finish))
				s_parse += str.charAt(i);
		}
		return Integer.parseInt(s_parse);
	}

	/**
	 * Return a random integer value in the specified range [minValue, maxValue]
	 * 
	 * @param minValue
	 *            minimum value
	 * @param maxValue
	 *            maximum value
	 */
	public static int randInt(int minValue, int maxValue) {
		Random rand = new Random();
		// Both bounds are inclusive. maxValue must be at least minValue and the span must fit in
		// an int, or nextInt throws.
		return rand.nextInt((maxValue - minValue) + 1) + minValue;
	}

	private static double randomFloat(float min, float max) {
		double eps = Math.random();
		if (eps > 0.5)
			eps = 1.5 - eps;
		return (eps * (max - min) + min);
	}
}
