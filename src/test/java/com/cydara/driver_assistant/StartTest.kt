/*
 * Checks where the launcher screen routes on each start: the disclaimer first, legal on a second
 * start, and permission or monitoring once legal is approved. launch runs one whole start and
 * destroys the splash afterwards, so that several launches can follow one another within one test.
 */
package com.cydara.driver_assistant

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Starts the launcher activity and returns the simple name of the screen it opens. */
    private fun launch(): String {
        val controller = startLauncher()
        var next: String? = null
        // Steps the clock as the device would, and destroys the finished splash like the system.
        for (i in 0 until 50) {
            idle(100)
            // nextScreen takes the intent off Robolectric's started list, so the loop stops at the
            // first step that finds one; if none turns up, next stays null and the return throws.
            next = nextScreen(controller.get()) ?: continue
            break
        }
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        idle(5000)
        return next!!
    }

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
