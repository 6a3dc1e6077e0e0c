package by.soldeto.lib.helper.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds plain placeholder views sized with RecyclerView.LayoutParams, so they can be placed
 * straight into a RecyclerView. Horizontal stubs fix the width and match the parent height;
 * vertical stubs fix the height and match the parent width.
 */
public class StubViewHelper {

    /**
     * Get horizontal stub view holder
     * @param context - context
     * @param width - width
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createHorizontalStubViewHolder(Context context, @Px int width) {
        return createViewHolder(createHorizontalStubView(context, width));
    }

    /**
     * Get vertical stub view holder
     * @param context - context
     * @param height - height
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createVerticalStubViewHolder(Context context, @Px int height) {
        return createViewHolder(createVerticalStubView(context, height));
    }

    /**
     * Get horizontal stub view holder with specific color background
     * @param context - context
     * @param width - width
     * @param color - color
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createColoredHorizontalStubViewHolder(Context context, @ColorInt int color, @Px int width) {
        // Here color comes before width, but createColoredHorizontalStubView takes it after. Both
        // are ints, so a swapped call still compiles.
        return createViewHolder(createColoredHorizontalStubView(context, width, color));
    }

    /**
     * Get vertical stub view holder with specific color background
     * @param context - context
     * @param height - height
     * @param color - color
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createColoredVerticalStubViewHolder(Context context, @ColorInt int color, @Px int height) {
        // Same order difference as the horizontal variant: color before height here, after it in
        // the view factory.
        return createViewHolder(createColoredVerticalStubView(context, height, color));
    }


    private static RecyclerView.ViewHolder createViewHolder(View v) {

        // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the view.
        return new RecyclerView.ViewHolder(v) {

            @Override
            public String toString() {
                return super.toString();
            }

        };
    }

    /**
     * Get horizontal stub view holder
     * @param view - custom view
     * @param width - width
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createHorizontalStubViewHolderFromView(View view, @Px int width) {
        return createStubViewHolderFromView(view, width, RecyclerView.LayoutParams.MATCH_PARENT);
    }


    /**
     * Get vertical stub view holder
     * @param view - custom view
     * @param height - height
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createVerticalStubViewHolderFromView(View view, @Px int height) {
        return createStubViewHolderFromView(view, RecyclerView.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Get custom stub view holder
     * @param view - custom view
     * @param width - width
     * @param height - height
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createStubViewHolderFromView(View view, @Px int width, @Px int height) {
        // Replaces any layout params the view already has.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new RecyclerView.ViewHolder(view) {

            @Override
            public String toString() {
                return super.toString();
            }

        };
    }

    /**
     * Get horizontal stub view
     * @param context - context
     * @param width - width
     * @return View
     */
    public static View createHorizontalStubView(Context context, @Px int width) {
        return createStubView(context, width, RecyclerView.LayoutParams.MATCH_PARENT);
    }


    /**
     * Get vertical stub view
     * @param context - context
     * @param height - height
     * @return View
     */
    public static View createVerticalStubView(Context context, @Px int height) {
        return createStubView(context, RecyclerView.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Get horizontal stub view with specific color background
     * @param context - context
     * @param width - width
     * @param color - color
     * @return View
     */
    public static View createColoredHorizontalStubView(Context context, @Px int width, @ColorInt int color) {
        return createColoredStubView(context, width, RecyclerView.LayoutParams.MATCH_PARENT, color);
    }

    /**
     * Get vertical stub view with specific color background
     * @param context - context
     * @param height - height
     * @param color - color
     * @return View
     */
    public static View createColoredVerticalStubView(Context context, @Px int height, @ColorInt int color) {
        return createColoredStubView(context, RecyclerView.LayoutParams.MATCH_PARENT, height, color);
    }

    /**
     * Get custom stub view
     * @param context - context
     * @param width - width
     * @param height - height
     * @return View
     */
    public static View createStubView(Context context, @Px int width, @Px int height) {
        return createColoredStubView(context, width, height, null);
    }

    /**
     * Get custom stub view
     * @param context - context
     * @param width - width
     * @param height - height
     * @param color - color
     * @return View
     */
    public static View createColoredStubView(Context context, @Px int width, @Px int height, @Nullable Integer color) {
        View view = new View(context);
        // A null color leaves the view without a background.
        if (color != null) {
            view.setBackgroundColor(color);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return view;
    }

}
