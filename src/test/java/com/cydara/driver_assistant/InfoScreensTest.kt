/*
 * Opens the settings and about screens, idling once so their posted work runs, then clicks each
 * control and checks texts, images, the banner and where each click leads. Settings is checked
 * while unpaid, so the banner shows and its failed load is found in ShadowLog; about checks the
 * version text and that each social or website button sends a VIEW intent for its link.
 */
package com.cydara.driver_assistant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cydara.driver_assistant.features.about_company.AboutCompanyActivity
import com.cydara.driver_assistant.features.settings.SettingsActivity
import com.cydara.driver_assistant.features.subscription.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    private fun <T : Activity> open(cls: Class<T>): T = openScreen(cls).also { idle() }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Null when no fragment has that tag, which the nullable cast allows.
     */
    private fun subscriptionDialog(settings: FragmentActivity) =
        settings.supportFragmentManager.findFragmentByTag("SubscriptionFragment") as DialogFragment?

    @Test
    fun settingsOpensItsScreensAndLoadsTheBannerWhileUnpaid() {
        val settings = open(SettingsActivity::class.java)
        assertEquals(app.getString(R.string.about_app), settings.findViewById<TextView>(R.id.btn_about_app).text)
        assertNotNull(settings.findViewById<ImageView>(R.id.iv_close).drawable)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.banner).visibility)
        assertTrue(ShadowLog.getLogsForTag("DEVELOPER_TEST").any { it.msg.startsWith("BANNER failed") })

        settings.click(R.id.btn_about_app)
        assertEquals("AboutCompanyActivity", nextScreen(settings))
        settings.click(R.id.btn_leave_feedback)
        assertEquals("FeedbackActivity", nextScreen(settings))
        settings.click(R.id.btn_turn_off_adds)
        // DialogFragment.show commits asynchronously, so the looper must idle before the fragment
        // can be found.
        idle()
        assertTrue(subscriptionDialog(settings) is SubscriptionFragment)
        // Checks that the dialog is on screen, not merely added.
        assertTrue(subscriptionDialog(settings)!!.dialog!!.isShowing)
        settings.click(R.id.iv_close)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aboutShowsVersionAndOpensEachLink() {
        val about = open(AboutCompanyActivity::class.java)
        assertEquals(app.getString(R.string.version_number, "0.9.7"), about.findViewById<TextView>(R.id.version).text)
        assertNotNull(about.findViewById<ImageView>(R.id.image_text).drawable)
        mapOf(
            R.id.facebook to R.string.link_facebook, R.id.twitter to R.string.link_twitter,
            R.id.instagram to R.string.link_instagram, R.id.website to R.string.link_website
        ).forEach { (button, link) ->
            about.click(button)
            // nextStartedActivity removes the intent it returns, so each loop pass sees only the
            // intent from its own click.
            val intent = shadowOf(about).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // Uri.parse of the link string must equal the intent's data exactly.
            assertEquals(Uri.parse(app.getString(link)), intent.data)
        }
        about.click(R.id.back_button)
        assertTrue(about.isFinishing)
    }
}
