package com.cydara.driver_assistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.cydara.driver_assistant.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: App = RuntimeEnvironment.getApplication() as App

    /** Starts the launcher activity and returns the simple name of the screen it opens. */
    private fun launch(): String {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        var next: Intent? = null
        // Steps the clock as the device would, and destroys the finished splash like the system.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            next = shadowOf(controller.get()).nextStartedActivity ?: continue
            break
        }
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        return next!!.component!!.shortClassName.substringAfterLast('.')
    }

    private fun approveLegal() = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("PREFERENCE_IS_FIRST_APP_LAUNCH", false).putBoolean("PREFERENCE_LEGAL_APPROVED", true).commit()

    @Test
    fun firstLaunchOpensDisclaimerThenLegal() {
        assertEquals("DisclaimerActivity", launch())
        assertEquals("LegalActivity", launch())
    }

    @Test
    fun approvedLegalOpensPermissionUntilBothGranted() {
        approveLegal()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals("PermissionActivity", launch())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals("MonitoringActivity", launch())
    }
}
