package by.soldeto.lib.helper.parser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Parser contains methods for parsing XML tags and strings
 * 
 */
public class Parser {

	/**
	 * This method returns ArrayList as string.
	 * 
	 * @param array
	 *            ArrayList to convert to string.
	 */
	public static String arrayToString(ArrayList<String> array) {
		// ArrayList.toString gives "[a, b]". All whitespace, even inside elements, and every
		// bracket are removed, so ["x y", "z"] gives "xy,z".
		String list = array.toString();
		try {
			list =  list.replaceAll("\\s","");
		}catch(Exception ignore){}
		try {
			list = list.replace("[", "");
		}catch(Exception ignore){}
		try {
			list = list.replace("]", "");
		}catch(Exception ignore){}
		return list;
	}

	/*
	 * This method retrieves the file name of URL. If removeExtension then the
	 * result will be without extension.
	 */

	public static String getUrlFileName(String urlForRetrieve,
			Boolean removeExtension) {
		String result = "";
		try {
			// Text after the last '/'; with no '/' the whole string is kept.
			result = urlForRetrieve.substring(
					urlForRetrieve.lastIndexOf("/") + 1,
					urlForRetrieve.length());
			if (!removeExtension)
				return result;
			else {
				// Cuts at the first '.', so "a.tar.gz" gives "a". A name without '.' or a null
				// flag ends in the catch and returns null.
				result = result.substring(0, result.indexOf("."));
				return result;
			}
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * It's used for escaping query parameters values.
	 * 
	 * @param s
	 * @return String
	 * @throws UnsupportedEncodingException
	 */

	public static String encodeUrl(String s)
			throws UnsupportedEncodingException {
		// Restores '/' and ':' after encoding so path and scheme separators stay literal. Spaces
		// become '+'.
		return URLEncoder.encode(s, "UTF-8").replace("%2F", "/")
				.replace("%3A", ":").toString();
	}

	/**
	 * Returns all values of the given XML tag.
	 * 
	 * @param inputString
	 *            Input string value.
	 * @param parameter
	 *            parameter name
	 */

	public static ArrayList<String> parseAllValuesOfXMLTag(String inputString,
			String parameter) {
		String charLine = inputString, parseToken = null, saver = null;
		Boolean finishParse = false;
		ArrayList<String> massiv = new ArrayList<String>();
		while (!finishParse) {
			try {
				// Each value is stored at the start of the next pass, so the last one is still
				// added in the pass that finds no further opening tag, or whose search throws.
				// The loop ends there.
				if (saver != null)
					massiv.add(parseToken);
				if (charLine.indexOf('<' + parameter + '>') < 0)
					break;
				// Adding length + 2 skips '<', the name and '>'. Tags with attributes are not
				// matched.
				parseToken = charLine.substring(charLine.indexOf('<'
						+ parameter + '>')
						+ parameter.length() + 2, charLine.indexOf("</"
						+ parameter));
				charLine = charLine.substring(charLine.indexOf("</" + parameter
						+ '>')
						+ parameter.length() + 2);
				saver = parseToken;
			} catch (Exception ex) {
				finishParse = true;
			}
		}
		return massiv;
	}

	/**
	 * Returns the value of the first occurrence of the given XML tag.
	 * 
	 * @param inputString
	 *            Input string value.
	 * @param parameter
	 *            parameter name
	 */

	public static String parseValueOfXMLTag(String inputString, String parameter) {
		// Returns null when either tag is missing.
		try {
			if (inputString.indexOf('<' + parameter + '>') < 0)
				return null;
			return inputString.substring(
					inputString.indexOf('<' + parameter + '>')
							+ parameter.length() + 2,
					inputString.indexOf("</" + parameter + '>'));
		} catch (Exception ignore) {
			return null;
		}
	}

	/**
	 * Returns the value between two strings.
	 * 
	 * @param input
	 *            Input string value.
	 * @param s
	 *            string to start parsing
	 * @param s2
	 *            string to finish parsing
	 */
	public static String parseValueBetweenTwoStrings(String input, String s,
													 String s2) {
		try {
			if (input.indexOf(s) < 0)
				return null;
        	String str = input.substring(input.indexOf(s) + s.length(),
        			input.length());
			// Returns null when s2 does not follow.
			return str.substring(0, str.indexOf(s2));
		} catch (Exception ignore) {
			return null;
		}
	}
}
