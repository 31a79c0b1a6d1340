/*
 * Walks the onboarding screens under Robolectric and checks where each one leads: disclaimer,
 * legal approval, the permission screen, then monitoring. Tests open screens with openScreen or
 * startLauncher, set grants on the shadow application or flags in the default preferences, tap
 * views by id and read the next started intent through nextScreen. Robolectric shows no system
 * permission prompt, so answer replays the system's reply into onRequestPermissionsResult. Each
 * test gets a fresh application, so grants and preferences never carry from one test into the
 * next.
 */
package com.cydara.driver_assistant

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.cydara.driver_assistant.features.disclaimer.DisclaimerActivity
import com.cydara.driver_assistant.features.legal.LegalActivity
import com.cydara.driver_assistant.features.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Returns whether a click listener ran; switches are Buttons too, so this also toggles the
     * permission switches.
     */
    private fun Activity.click(id: Int) = findViewById<Button>(id).performClick()

    private fun Activity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked

    /**
     * Taps Continue on a new disclaimer, requires the screen to finish itself, and returns the
     * simple name of the screen it started, or null if it started none.
     */
    private fun disclaimerNext(): String? = openScreen(DisclaimerActivity::class.java).run {
        click(R.id.continue_button)
        assertTrue(isFinishing)
        nextScreen(this)
    }

    @Test
    fun disclaimerContinueOpensLegal() {
        val disclaimer = openScreen(DisclaimerActivity::class.java)
        assertEquals(app.getString(R.string.disclaimer_text), disclaimer.findViewById<TextView>(R.id.legal_text_html).text)
        assertNotNull(disclaimer.findViewById<ImageView>(R.id.iv_bg).drawable)
        assertEquals("LegalActivity", disclaimerNext())
    }

    @Test
    fun disclaimerSkipsLegalOnceApprovedAndPermissionOnceBothGranted() {
        // With legal approved, the disclaimer still opens Permission while either grant is
        // missing, and opens Monitoring only once camera and fine location are both granted.
        approveLegal()
        shadowOf(app).grantPermissions(CAMERA)
        assertEquals("PermissionActivity", disclaimerNext())
        shadowOf(app).denyPermissions(CAMERA)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        assertEquals("PermissionActivity", disclaimerNext())
        shadowOf(app).grantPermissions(CAMERA)
        assertEquals("MonitoringActivity", disclaimerNext())
    }

    @Test
    fun legalShowsLinksAndItsApprovalOutlivesTheScreen() {
        val legal = openScreen(LegalActivity::class.java)
        val text = legal.findViewById<TextView>(R.id.legal_text_html)
        assertTrue(text.movementMethod is LinkMovementMethod)
        // Gathers every URLSpan over the whole text; there must be exactly two, the terms link
        // first and the privacy link second.
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals(listOf("https://www.cydara.com/terms", "https://www.cydara.com/privacy"), links.map { it.url })
        assertNotNull(legal.findViewById<ImageView>(R.id.iv_legal_bg_img).drawable)
        legal.click(R.id.continue_button)
        assertTrue(legal.isFinishing)
        // Nothing is granted in a fresh test, so after approval the legal screen leads to
        // Permission.
        assertEquals("PermissionActivity", nextScreen(legal))

        // A later start, past its first launch, goes straight to Permission.
        prefs().edit().putBoolean("PREFERENCE_IS_FIRST_APP_LAUNCH", false).commit()
        val start = startLauncher().get()
        // Fifty 100 ms steps give the launcher five seconds, split so that delays posted by tasks
        // that already ran also come due; the approval stored by the legal screen, not by this
        // test, picks the route.
        repeat(50) { idle(100) }
        assertEquals("PermissionActivity", nextScreen(start))
    }

    /** Answers the screen's last permission request as the system would after the user's choice. */
    private fun answer(activity: Activity, granted: Boolean) {
        // Needs a prior request, since lastRequestedPermission is read without a null check; it
        // holds the code and names of the screen's latest requestPermissions call.
        val request = shadowOf(activity).lastRequestedPermission
        // The shadow grant is made before the callback, so a screen that rechecks
        // checkSelfPermission inside it sees the same answer; a refusal leaves earlier grants as
        // they were.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // One result per requested name, all alike: a granted camera-only request gives a single
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (granted) PERMISSION_GRANTED else PERMISSION_DENIED }
        )
    }

    @Test
    fun permissionSwitchesRequestGrantsThenStartMonitoring() {
        val screen = openScreen(PermissionActivity::class.java)
        assertEquals(app.getString(R.string.permission_title), screen.findViewById<TextView>(R.id.tv_title).text)
        assertNotNull(screen.findViewById<ImageView>(R.id.iv_network_bg).drawable)
        // The screen shows a location dialog as it opens; its enable button closes it before the
        // switches are tried.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btn_dialog_geo_permission_enable).performClick()
        assertFalse(dialog.isShowing)

        screen.click(R.id.switch_permission_camera)
        assertEquals(listOf(CAMERA), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        answer(screen, true)
        assertTrue(screen.checked(R.id.switch_permission_camera))
        // The camera grant alone leaves Start monitoring disabled; it becomes enabled once
        // location is granted as well.
        assertFalse(screen.findViewById<Button>(R.id.start_monitoring).isEnabled)

        screen.click(R.id.switch_permission_geo)
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        answer(screen, true)
        assertTrue(screen.checked(R.id.switch_permission_geo))
        assertTrue(screen.findViewById<Button>(R.id.start_monitoring).isEnabled)
        screen.click(R.id.start_monitoring)
        assertTrue(screen.isFinishing)
        assertEquals("MonitoringActivity", nextScreen(screen))
    }

    @Test
    fun permissionSwitchesFollowTheRealGrants() {
        // Granted before the screen exists, so the switches have to take their state from the
        // current grants when the screen is built.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val screen = openScreen(PermissionActivity::class.java)
        assertTrue(screen.checked(R.id.switch_permission_geo))
        assertFalse(screen.checked(R.id.switch_permission_camera))
        // Once the dialog closes, the geo switch still shows the grant.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_dialog_geo_permission_enable).performClick()
        idle()
        assertTrue(screen.checked(R.id.switch_permission_geo))
        // Unchecking cannot revoke a grant: the switch returns.
        screen.click(R.id.switch_permission_geo)
        assertTrue(screen.checked(R.id.switch_permission_geo))
        // A refused request leaves the switch off and monitoring disabled.
        screen.click(R.id.switch_permission_camera)
        answer(screen, false)
        assertFalse(screen.checked(R.id.switch_permission_camera))
        assertFalse(screen.findViewById<Button>(R.id.start_monitoring).isEnabled)
    }
}
