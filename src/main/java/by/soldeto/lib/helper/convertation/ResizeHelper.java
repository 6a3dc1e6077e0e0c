/*
 * Computes target sizes that keep a source aspect ratio, each returned as an int array of width
 * then height.
 */
package by.soldeto.lib.helper.convertation;

import android.content.Context;
import android.view.View;

public class ResizeHelper {

    public static int[] fitToSize(int srcWidth, int srcHeight, int newWidth, int newHeight) {
        int[] newSizes = new int[2];
        // Fits inside the box: source 400x200 into 300x300 gives ratio 2, height 300 and width
        // 600, which is too wide, so width becomes 300 and height 150.
        float aspRatio = (float) srcWidth / (float) srcHeight;
        newSizes[1] = newHeight;
        newSizes[0] = (int) (newSizes[1] * aspRatio);
        if (newSizes[0] > newWidth) {
            newSizes[0] = newWidth;
            newSizes[1] = (int) (newSizes[0] / aspRatio);
        }
        return newSizes;
    }

    public static int[] fitToWidth(int srcWidth, int srcHeight, int newWidth) {
        int[] newSizes = new int[2];
        // Integer math truncates twice: source 3x2 at width 100 gives height 66 and width 99; a
        // zero source width throws ArithmeticException.
        newSizes[1] = newWidth * srcHeight / srcWidth;
        newSizes[0] = newSizes[1] * srcWidth / srcHeight;
        return newSizes;
    }

    public static int[] fitToHeight(int srcWidth, int srcHeight, int newHeight) {
        int[] newSizes = new int[2];
        newSizes[0] = newHeight * srcWidth / srcHeight;
        newSizes[1] = newSizes[0] * srcHeight / srcWidth;
        return newSizes;
    }

    public static int[] fitToDisplay(Context ctx, int width, int height) {
        int dWidth  = ctx.getResources().getDisplayMetrics().widthPixels;
        int dHeight = ctx.getResources().getDisplayMetrics().heightPixels;
        // MeasureSpec.getSize keeps only the size bits, which leaves a plain pixel count
        // unchanged.
        return ResizeHelper.fitToSize(
                width, height,
                View.MeasureSpec.getSize(dWidth),
                View.MeasureSpec.getSize(dHeight)
        );
    }

    public static int[] fitToDisplayWidth(Context ctx, int width, int height) {
        int dWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        return ResizeHelper.fitToWidth(
                width,
                height,
                View.MeasureSpec.getSize(dWidth)
        );
    }
}
