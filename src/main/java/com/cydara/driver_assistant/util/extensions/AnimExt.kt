/*
 * Wraps Android animation APIs in callback-based helpers: a listener adapter for view Animations,
 * a fade-out, swap-text, fade-in effect for text views and buttons, and a factory that configures
 * and starts a float ValueAnimator. Every callback is nullable, so callers pass only the events
 * they need and the rest do nothing.
 */
package com.cydara.driver_assistant.util.extensions

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView

/**
 * Replaces any listener already on the animation, because setAnimationListener is a setter.
 */
fun Animation.setListener(
    startCallback: (() -> Unit)? = null,
    repeatCallback: (() -> Unit)? = null,
    endCallback: (() -> Unit)? = null
) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            repeatCallback?.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            endCallback?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            startCallback?.invoke()
        }
    })
}

/**
 * Fades out over 300 ms, sets the text once fully transparent, then fades back in over 300 ms, so
 * each change takes 600 ms.
 */
fun TextView.setTextWithSmoothAnimation(message: String) {
    animate().apply {
        duration = 300
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                text = message
                animate().apply {
                    // The view reuses one ViewPropertyAnimator. Without clearing the fade-out
                    // listener, the fade-in's end would fire it again and repeat the cycle
                    // endlessly.
                    setListener(null)
                    duration = 300
                    alpha(1f)
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        alpha(0f)
    }
}

/**
 * Button is a TextView subclass, so this overload is chosen whenever the receiver is statically
 * typed as Button.
 */
fun Button.setTextWithSmoothAnimation(message: String) {
    animate().apply {
        duration = 300
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                text = message
                animate().apply {
                    setListener(null)
                    duration = 300
                    alpha(1f)
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        alpha(0f)
    }
}

/**
 * Builds and starts the animator. Null options keep the animator's defaults. The returned animator
 * lets callers cancel it.
 */
fun animate(
    fromValue: Float,
    toValue: Float,
    duration: Long,
    interpolator: TimeInterpolator? = null,
    updateCallback: ((Float) -> Unit)? = null,
    endCallback: (() -> Unit)? = null,
    repeatCount: Int? = null,
    repeatMode: Int? = null,
    startDelay: Long = 0L
): ValueAnimator {
    val animator = ValueAnimator.ofFloat(fromValue, toValue)

    animator.duration = duration
    if (interpolator != null) animator.interpolator = interpolator
    if (repeatCount != null) animator.repeatCount = repeatCount
    if (repeatMode != null) animator.repeatMode = repeatMode
    animator.startDelay = startDelay

    animator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Float
        updateCallback?.invoke(value)
    }

    // Android calls onAnimationEnd after a cancel too, so endCallback also runs on cancellation.
    // With infinite repeats it runs only then.
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            endCallback?.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    })

    animator.start()

    return animator
}
