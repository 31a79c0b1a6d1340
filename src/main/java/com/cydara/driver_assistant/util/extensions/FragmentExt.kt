package com.cydara.driver_assistant.util.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * The activity the fragment is attached to, or null when detached.
 */
val Fragment.lifecycleActivity get() = activity

/**
 * Does nothing when there is no view, for example before onCreateView or after onDestroyView.
 */
fun Fragment.snack(text: String, view: View? = getView(), anchorView: View? = null) {
    if (view != null) {
        // Any exception from building or showing the snackbar is swallowed.
        try {
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            if (anchorView != null) snackbar.setAnchorView(anchorView)
            snackbar.show()
        } catch (e: Exception) {
            // Failures to show the snackbar are ignored.
        }
    }
}

fun Fragment.snack(textRes: Int, view: View? = getView()) {
    if (view != null) {
        try {
            val snackbar = Snackbar.make(view, textRes, Snackbar.LENGTH_LONG)
            snackbar.show()
        } catch (e: Exception) {
            // Failures to show the snackbar are ignored.
        }
    }
}
