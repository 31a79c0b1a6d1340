/*
 * Shortcut extensions for unit conversion, resource lookup, HTML text and keyboard hiding. The
 * parameterless resource getters read through App.context rather than a caller's context. The
 * listener helpers adapt multi-method Android callbacks into nullable lambdas.
 */
package com.cydara.driver_assistant.util.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.cydara.driver_assistant.app.App
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Uses the system density and truncates. At density 2.75, 10.dp is 27.5 truncated to 27.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Drops nulls. The unchecked cast holds because the filter removed every null. A null list returns
 * null.
 */
@Suppress("UNCHECKED_CAST")
fun <T: Any> List<T?>?.notNullElements(): List<T>? {
    return this?.filter { it != null } as? List<T>
}

fun Context.getColorCompat(colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

fun TextView.displayHtml(html: String) {
    // FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older devices use the deprecated
    // one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(html)
    }
}

fun FragmentActivity.checkSelfPermissionCompat(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission)

/**
 * Uses the focused view's window token to target the keyboard.
 */
fun Activity.hideSoftKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        currentFocus?.windowToken, 0
    )
}

fun Int.getStringRes(): String {
    return App.context.getString(this)
}

/**
 * Each param fills a format placeholder in order. Too few params for the placeholders throws.
 */
fun Int.getStringRes(vararg params: String): String {
    return App.context.getString(this, *params)
}

/**
 * getDimensionPixelSize rounds to whole pixels, giving at least 1 for any nonzero size.
 */
fun @receiver:DimenRes Int.getDimen(): Int {
    return App.context.resources.getDimensionPixelSize(this)
}

fun @receiver:DrawableRes Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(App.context, this)
}

@ColorInt
fun @receiver:ColorRes Int.getColor(context: Context): Int {
    return ContextCompat.getColor(context, this)
}

/**
 * Each call adds another callback, and earlier ones stay registered.
 */
fun BottomSheetBehavior<*>.addCallback(
    onSlide: ((Float) -> Unit)?,
    onStateChanged: ((View, Int) -> Unit)?
) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlide?.invoke(slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onStateChanged?.invoke(bottomSheet, newState)
        }
    })
}

/**
 * Each call adds another listener, and earlier ones stay registered.
 */
fun ViewPager.addListener(
    onPageScrollStateChanged: ((Int) -> Unit)?,
    onPageScrolled: ((Int, Float, Int) -> Unit)?,
    onPageSelected: ((Int) -> Unit)?
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged?.invoke(state)
        }
    })
}
