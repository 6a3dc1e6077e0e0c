/*
 * Animates a view's height from the height it has when the animation is built to a target height,
 * by rewriting its layout params height on each frame and requesting a new layout. The static
 * animate overloads build the animation and start it on the view at once, falling back to a 300 ms
 * duration and no listener when those arguments are left out.
 */
package by.soldeto.lib.helper.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {

    private View view;

    private static final int DEF_DURACTION = 300;

    private final int startHeight;

    private final int targetHeight;

    public ResizeAnimation(View view, int duration, int targetHeight, AnimationListener animationListener) {
        this.view = view;
        this.targetHeight = targetHeight;
        // Captured once here, so a view that has not been laid out yet starts from 0.
        startHeight = view.getHeight();
        setDuration(duration);
        setAnimationListener(animationListener);
    }

    public static ResizeAnimation animate(View view, int duration, int targetHeight, AnimationListener animationListener) {
        return new ResizeAnimation(view, duration, targetHeight, animationListener).startAnimation();
    }

    public static ResizeAnimation animate(View view, int newHeight, AnimationListener animationListener) {
        return new ResizeAnimation(view, DEF_DURACTION, newHeight, animationListener).startAnimation();
    }

    public static ResizeAnimation animate(View view, int duration, int targetHeight) {
        return new ResizeAnimation(view, duration, targetHeight, null).startAnimation();
    }

    public static ResizeAnimation animate(View view, int height) {
        return new ResizeAnimation(view, DEF_DURACTION, height, null).startAnimation();
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation between the two heights, truncated to int: start 100, target 300
        // and interpolated time 0.5 give 200.
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    public ResizeAnimation startAnimation() {
        view.startAnimation(this);
        return this;
    }
}
