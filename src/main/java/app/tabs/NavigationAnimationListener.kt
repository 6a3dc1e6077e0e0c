/*
 * Keeps TabNavigatorFragment.animating true from the start of a bar animation until it ends or is
 * cancelled. The repeat callback and the two-argument start and end callbacks do nothing, so only
 * the one-argument callbacks change the flag.
 */
package app.tabs

import android.animation.Animator

class NavigationAnimationListener(private val fragment: TabNavigatorFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.animating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.animating = false
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.animating = false
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) = Unit

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) = Unit
}
