/*
 * Static setters for the selected and unselected colors and scales of an indicator animator. Each
 * has an empty body, so a call changes nothing on the animator.
 */
package app.ui.indicator;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

public abstract class IndicatorAnimatorUtils {

    public static final void setSelectedItemColor(IndicatorAnimator animator, int color) {
    }

    public static final void setUnselectedItemColor(IndicatorAnimator animator, int color) {
    }

    public static final void setSelectedItemScale(IndicatorAnimator animator, float scale) {
    }

    public static final void setUnselectedItemScale(IndicatorAnimator animator, float scale) {
    }
}
