/*
 * Recolors a RecyclerView's overscroll glows by reaching its edge effects through reflection.
 * themeRecyclerView first invokes four methods by name on the RecyclerView, then reads four
 * fields, unwraps each to an EdgeEffect and passes it to setEdgeEffectColor. On Lollipop and later
 * that uses the public setColor, and on older versions it tints the effect's own drawables. Any
 * lookup or cast failure is caught and ignored, so a call can stop partway and leave some edges
 * uncoloured.
 */
package by.soldeto.lib.helper.recyclerview;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class EdgeHelper {

    /**
     * Sets specific color for EdgeEffect. It allow you to paint glows as you want!
     *
     * @param recyclerView - your recycler view
     * @param color        - color resource ID
     */
    public static void themeRecyclerView(RecyclerView recyclerView, @ColorRes int color) {

        try {
            // These run before the field loop. A null glow field would throw on glow.getClass()
            // and end the whole method through the catch.
            String[] methodNames = {"ensureTopGlow", "ensureBottomGlow", "ensureLeftGlow", "ensureRightGlow"};
            for (String mName : methodNames) {
                Method m = RecyclerView.class.getDeclaredMethod(mName);
                m.setAccessible(true);
                m.invoke(recyclerView);
            }

            String[] glowFieldNames = {"mTopGlow", "mBottomGlow", "mRightGlow", "mLeftGlow"};
            for (String glowFieldName : glowFieldNames) {
                Field glowField = RecyclerView.class.getDeclaredField(glowFieldName);
                glowField.setAccessible(true);
                Object glow = glowField.get(recyclerView);
                EdgeEffect edgeEffect;
                if (glow instanceof EdgeEffect) {
                    edgeEffect = (EdgeEffect) glow;
                } else {
                    // A field holding something other than an EdgeEffect is treated as a wrapper
                    // whose mEdgeEffect field holds the real effect.
                    Field edgeEffectField = glow.getClass().getDeclaredField("mEdgeEffect");
                    edgeEffectField.setAccessible(true);
                    edgeEffect = (EdgeEffect) edgeEffectField.get(glow);
                }
                setEdgeEffectColor(edgeEffect, ContextCompat.getColor(recyclerView.getContext(), color));
            }
        } catch (Exception | NoClassDefFoundError ignored) {
        }

    }

    public static void setEdgeEffectColor(EdgeEffect edgeEffect, @ColorInt int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edgeEffect.setColor(color);
            } else {

                String[] edgeFieldNames = {"mEdge", "mGlow"};

                for (String edgeFieldName : edgeFieldNames) {
                    Field edgeField = EdgeEffect.class.getDeclaredField(edgeFieldName);
                    edgeField.setAccessible(true);
                    Drawable edge = (Drawable) edgeField.get(edgeEffect);

                    // SRC_IN keeps each drawable's alpha shape but replaces its colours with the
                    // given one.
                    edge.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    edge.setCallback(null); // clear the callback
                }

            }
        } catch (Exception | NoClassDefFoundError ignored) {
        }
    }

}
