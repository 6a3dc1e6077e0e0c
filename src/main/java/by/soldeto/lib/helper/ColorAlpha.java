/*
 * Color utilities: adjustAlpha scales the alpha channel of an ARGB int, and getParcebleColor
 * replaces the alpha of a "#RRGGBB" or "#AARRGGBB" string with one of the fixed steps named by
 * Percent. The string is first checked with Color.parseColor, and a value it rejects is reported
 * as IsNotAColorException.
 */
package by.soldeto.lib.helper;

import android.graphics.Color;

import androidx.annotation.NonNull;

public class ColorAlpha {
    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled and rounded; for example alpha 200 with factor 0.5 gives 100, while
        // red, green and blue are kept unchanged.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Unchecked, thrown by getParcebleColor when Color.parseColor rejects the input string.
     */
    public static class IsNotAColorException extends RuntimeException{
        public IsNotAColorException(String string){
            super("String "+string+"can't be coast as parceble color");
        }
    }

    /**
     * Alpha steps in ascending order; every value except ZERO has its own case in the switch in
     * getParcebleColor, and ZERO is covered by the initial alpha string.
     */
    public enum Percent {
        ZERO, FIVE, TEN, FIFTEEN, TWENTY, TWENTY_FIVE, THIRTY, THIRTY_FIVE, FORTY, FORTY_FIVE, FIFTY, FIFTY_FIVE, SIXTY, SIXTY_FIVE,
        SEVENTY, SEVENTY_FIVE, EIGHTY, EIGHTY_FIVE, NINETY, NINETY_FIVE, HUNDRED
    }



    public static int getParcebleColor(@NonNull String colorRaw, @NonNull Percent alpha) throws IsNotAColorException{
        // Two-digit hex alpha strings, one per Percent value, placed in front of the color digits.
        final String PERCENT_ZERO = "00";
        final String PERCENT_FIVE = "0D";
        final String PERCENT_TEN = "1A";
        final String PERCENT_FIFTEEN = "26";
        final String PERCENT_TWENTY = "33";
        final String PERCENT_TWENTY_FIVE = "40";
        final String PERCENT_THIRTY = "4D";
        final String PERCENT_THIRTY_FIVE = "59";
        final String PERCENT_FORTY = "66";
        final String PERCENT_FORTY_FIVE = "73";
        final String PERCENT_FIFTY = "80";
        final String PERCENT_FIFTY_FIVE = "8C";
        final String PERCENT_SIXTY = "99";
        final String PERCENT_SIXTY_FIVE = "A6";
        final String PERCENT_SEVENTY = "B3";
        final String PERCENT_SEVENTY_FIVE = "BF";
        final String PERCENT_EIGHTY = "CC";
        final String PERCENT_EIGHTY_FIVE = "D9";
        final String PERCENT_NINETY = "E6";
        final String PERCENT_NINETY_FIVE = "F2";
        final String PERCENT_HUNDRED = "FF";



        // This initial value serves ZERO, which has no case below.
        String alphaColor = PERCENT_ZERO;

        // Check only: the parsed result is discarded, and the color is parsed again once the alpha
        // is chosen.
        try{
            android.graphics.Color.parseColor(colorRaw);
        }catch (Exception e){
            e.printStackTrace();
            throw new IsNotAColorException(colorRaw);
        }

        switch (alpha){
            case FIVE:
                alphaColor = PERCENT_FIVE;
                break;
            case TEN:
                alphaColor = PERCENT_TEN;
                break;
            case FIFTEEN:
                alphaColor = PERCENT_FIFTEEN;
                break;
            case TWENTY:
                alphaColor = PERCENT_TWENTY;
                break;
            case TWENTY_FIVE:
                alphaColor = PERCENT_TWENTY_FIVE;
                break;
            case THIRTY:
                alphaColor = PERCENT_THIRTY;
                break;
            case THIRTY_FIVE:
                alphaColor = PERCENT_THIRTY_FIVE;
                break;
            case FORTY:
                alphaColor = PERCENT_FORTY;
                break;
            case FORTY_FIVE:
                alphaColor = PERCENT_FORTY_FIVE;
                break;
            case FIFTY:
                alphaColor = PERCENT_FIFTY;
                break;
            case FIFTY_FIVE:
                alphaColor = PERCENT_FIFTY_FIVE;
                break;
            case SIXTY:
                alphaColor = PERCENT_SIXTY;
                break;
            case SIXTY_FIVE:
                alphaColor = PERCENT_SIXTY_FIVE;
                break;
            case SEVENTY:
                alphaColor = PERCENT_SEVENTY;
                break;
            case SEVENTY_FIVE:
                alphaColor = PERCENT_SEVENTY_FIVE;
                break;
            case EIGHTY:
                alphaColor = PERCENT_EIGHTY;
                break;
            case EIGHTY_FIVE:
                alphaColor = PERCENT_EIGHTY_FIVE;
                break;
            case NINETY:
                alphaColor = PERCENT_NINETY;
                break;
            case NINETY_FIVE:
                alphaColor = PERCENT_NINETY_FIVE;
                break;
            case HUNDRED:
                alphaColor = PERCENT_HUNDRED;
                break;
        }

        // For "#RRGGBB" (length 7) everything after '#' is kept; for "#AARRGGBB" (length 9) the
        // two old alpha digits are dropped. So "#112233" with FIFTY becomes "#" + PERCENT_FIFTY +
        // "112233".
        if(colorRaw.length()==7){
            return Color.parseColor("#"+alphaColor+colorRaw.substring(1));
        } else if(colorRaw.length()==9){
            return Color.parseColor("#"+alphaColor+colorRaw.substring(3));
        }
        // Any other form that parseColor accepted, such as a color name like "red", gets this
        // fixed fallback instead of its own value.
        return Color.parseColor("#ff000000");
    }

    private static String intToHex(int integer){
        return Integer.toHexString(integer);
    }
}
