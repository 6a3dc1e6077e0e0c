/*
 * A view animation that turns the view about the X axis, starting from a (90) and moving toward 0
 * through AngleMath.interpolate as time advances. The turn pivots on the point (b, c).
 */
package com.inmobi.media

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation
import math.AngleMath

class I1(@JvmField val b: Float, @JvmField val c: Float) : Animation() {

    @JvmField
    val a: Float = 90.0f

    @JvmField
    var e: Camera? = null

    override fun initialize(
        width: Int,
        height: Int,
        parentWidth: Int,
        parentHeight: Int,
    ) {
        super.initialize(width, height, parentWidth, parentHeight)

        // The camera is created here, so e stays null until initialize runs, and until then
        // applyTransformation skips the camera step.
        e = Camera()
    }

    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation,
    ) {
        val angles = AngleMath.interpolate(a, 0.0f, interpolatedTime, 0.0f)

        var depthZ = 0.0f
        val camera = e
        val matrix = t.matrix

        camera?.apply {
            save()
            if (d) {
                translate(0.0f, 0.0f, depthZ * interpolatedTime)
            } else {
                translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime))
            }
            rotateX(angles)
            getMatrix(matrix)
            restore()
        }

        // Rotate around the pivot instead of the origin
        matrix.apply {
            // preTranslate acts on points first and moves (b, c) to the origin, and postTranslate
            // moves it back, so the pivot point itself never moves.
            preTranslate(-b, -c)
            postTranslate(b, c)
        }
    }

    @JvmField
    val d: Boolean = true
}
