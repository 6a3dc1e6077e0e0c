/*
 * Reports a view's width and height to a listener once they are known: at once if the view already
 * has both, otherwise from a global layout listener that removes itself after reporting. The
 * listener is returned, or null on the immediate path, so a caller can remove it early.
 */
package by.soldeto.lib.helper;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.EventListener;

public class ViewMeter {
    public static ViewTreeObserver.OnGlobalLayoutListener measure(final View view, final boolean ignoreWidth, final boolean ignoreHeight, final ViewMeterListener viewMeterListener){
        if(view.getWidth() != 0 && view.getHeight() != 0) {
            viewMeterListener.result(view.getWidth(), view.getHeight());
            return null;
        }

        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The ignore flags let a dimension stay zero; with ignoreHeight true, a view 120
                // wide and 0 high is reported as (120, 0).
                if((ignoreWidth || view.getWidth() > 0) && (ignoreHeight || view.getHeight() > 0)){
                    viewMeterListener.result(view.getWidth(), view.getHeight());


                    // Before API 16 only the older method name exists.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        return layoutListener;
    }

    public interface ViewMeterListener extends EventListener {
        void result(int width, int height);
    }
}
