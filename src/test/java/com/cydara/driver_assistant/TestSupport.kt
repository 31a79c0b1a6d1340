package com.cydara.driver_assistant

import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import com.cydara.driver_assistant.app.App
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Shared steps of the screen tests: the app as Robolectric starts it from the manifest. */
val app: App get() = RuntimeEnvironment.getApplication() as App

fun prefs() = PreferenceManager.getDefaultSharedPreferences(app)

fun approveLegal() = prefs().edit()
    .putBoolean("PREFERENCE_IS_FIRST_APP_LAUNCH", false).putBoolean("PREFERENCE_LEGAL_APPROVED", true).commit()

fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

/** The simple class name of the next activity that [activity] started, or null. */
fun nextScreen(activity: Activity): String? =
    shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')

fun launcherIntent(): Intent =
    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
