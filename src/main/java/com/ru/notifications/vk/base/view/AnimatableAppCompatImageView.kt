/*
 * Starts and stops the Animatable drawable shown by this image view as the view joins and leaves a
 * window, and when a new drawable is set. Each step reads the current drawable again, so a
 * drawable that is not Animatable, or null, turns every step into a no-op.
 */
package com.ru.notifications.vk.base.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * [ImageView] с поддержкой анимации [Drawable]
 */
internal class AnimatableAppCompatImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    private val animatable: Animatable?
        get() = drawable as? Animatable

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        animatable
            ?.takeIf { !it.isRunning }
            ?.start()
    }

    override fun onDetachedFromWindow() {
        animatable
            ?.takeIf { it.isRunning }
            ?.stop()

        super.onDetachedFromWindow()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        // A drawable set before attach is not started here; onAttachedToWindow starts it later.
        if (isAttachedToWindow) {
            animatable
                ?.takeIf { !it.isRunning }
                ?.start()
        }
    }
}
