/*
 * Builds Google Static Maps image URLs: zoom 16, roadmap style, the given pixel size, and one red
 * marker at the given coordinates.
 */
package by.soldeto.lib.helper.map;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Class that help to make Google Maps requests.
 *
 */

public class MapHelper {

    public static String getMapImageLink(double lat, double lng, int width, int height) {
        // Each %% becomes a literal %, so %7C is the encoded '|' between marker fields; width and
        // height are concatenated, not formatted.
        return String.format("http://maps.googleapis.com/maps/api/staticmap?zoom=16&size="+width+"x"+height+"&maptype=roadmap&" +
                        "markers=color:red%%7Clabel:%%7C%s,%s&sensor=false",
                String.valueOf(lat),
                String.valueOf(lng));
    }

    public static String getMapImageLink(String address, double lat, double lng, int width, int height) {
        // Stays empty only if UTF-8 encoding fails, and every Java platform must support UTF-8.
        String url="";
        try {
            url = String.format("http://maps.googleapis.com/maps/api/staticmap?center=+%s&zoom=16&size="+width+"x"+height+"&maptype=roadmap&" +
                            "markers=color:red%%7Clabel:D%%7C%s,%s&sensor=false",
                    URLEncoder.encode(address, "UTF-8"),
                    String.valueOf(lat),
                    String.valueOf(lng));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

}
