/*
 * Loads drawables through ContextCompat and tints them with a SRC_ATOP color filter, which paints
 * the color over the drawable's visible pixels while keeping its transparent areas. The tint is
 * set on the drawable object itself, which is then returned.
 */
package by.soldeto.lib.helper;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class DrawableHelper {
    public static Drawable getDrawableResId(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getColoredDrawableResId(Context context, @DrawableRes int resId, @ColorRes int colorResId){
        Drawable drawable = getDrawableResId(context, resId);
        // The color resource is resolved to an ARGB int before it is used as the filter.
        drawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }

    public static Drawable getColoredDrawable(Context context, @DrawableRes int resId, @ColorInt int color){
        Drawable drawable = getDrawableResId(context, resId);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }

    public static Drawable getColoredDrawable(Drawable drawable, @ColorInt int color){
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }
}
