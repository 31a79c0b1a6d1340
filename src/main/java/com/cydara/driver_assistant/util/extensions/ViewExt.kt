/*
 * Set a view's visibility from a Boolean; the two differ only in whether a hidden view keeps its
 * layout space.
 */
package com.cydara.driver_assistant.util.extensions

import android.view.View

/**
 * True shows the view; false hides it as GONE.
 */
fun View.setGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * True shows the view; false hides it as INVISIBLE, keeping its space.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
