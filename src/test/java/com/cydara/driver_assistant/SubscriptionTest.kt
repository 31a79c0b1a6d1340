/*
 * Tests the subscription dialog opened from Settings and from the demo monitoring screen, against
 * the BillingClient under stubs, which has no store. openDialog builds Settings and hooks its
 * fragment manager so the dialog's SubscriptionViewModel and every event it posts are captured,
 * then taps the ads button; the small extension helpers read views, backgrounds and toasts off
 * that dialog. Purchases come only from BillingClient.testPurchase. reset clears them and the
 * app's purchase flag after each test, because both are held at class level rather than in the
 * per-test application.
 */
package com.cydara.driver_assistant

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.cydara.driver_assistant.app.App
import com.cydara.driver_assistant.features.monitoring.MonitoringViewEvent
import com.cydara.driver_assistant.features.monitoring.PlayCloseEyesSoundEvent
import com.cydara.driver_assistant.features.monitoring.ShowSubscriptionFragmentEvent
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringActivity
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringViewModel
import com.cydara.driver_assistant.features.settings.SettingsActivity
import com.cydara.driver_assistant.features.subscription.ErrorPurchaseSubscriptionAction
import com.cydara.driver_assistant.features.subscription.LaunchSubscriptionFlowEvent
import com.cydara.driver_assistant.features.subscription.SubscriptionFragment
import com.cydara.driver_assistant.features.subscription.SubscriptionViewEvent
import com.cydara.driver_assistant.features.subscription.SubscriptionViewModel
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    private lateinit var settings: SettingsActivity
    /**
     * Fetched from the dialog fragment's own ViewModelProvider, so it is the same instance the
     * dialog uses, and actions sent to it reach the dialog.
     */
    private lateinit var viewModel: SubscriptionViewModel
    /**
     * Every event the captured view model posted since the dialog was created, oldest first;
     * launchedSku reads the latest launch from it.
     */
    private val events = mutableListOf<SubscriptionViewEvent>()

    @After
    fun reset() {
        // A null sku empties the static purchase list, so the next test starts owning nothing.
        BillingClient.testPurchase(null)
        App.wasSubscriptionPurchasedDuringSession.value = false
    }

    /** Opens Settings, taps Turn off ads and returns the subscription dialog it shows. */
    private fun openDialog(): SubscriptionFragment {
        settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java))
            .setup().get()
        idle()
        // Records the view model's events ahead of the dialog's own observer, which may post more.
        settings.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                // Fires for every fragment the manager creates after registration; the false
                // argument leaves out child fragments.
                viewModel = ViewModelProvider(f).get(SubscriptionViewModel::class.java)
                viewModel.eventData.observeForever { events += it }
            }
        }, false)
        settings.findViewById<View>(R.id.btn_turn_off_adds).performClick()
        idle()
        // The !! requires the tap to have added the dialog under SubscriptionFragment.TAG within
        // that single idle.
        return shownDialog()!!
    }

    private fun shownDialog() =
        settings.supportFragmentManager.findFragmentByTag(SubscriptionFragment.TAG) as SubscriptionFragment?

    private fun SubscriptionFragment.view(id: Int) = requireView().findViewById<View>(id)
    /**
     * Idles after every tap, so events and toasts posted by the click land before the next
     * assertion.
     */
    private fun SubscriptionFragment.click(id: Int) = view(id).performClick().also { idle() }
    private fun SubscriptionFragment.text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Reads the resource id that Robolectric recorded for the background drawable, so backgrounds
     * are compared by their source resource and not by pixels.
     */
    private fun SubscriptionFragment.background(id: Int) = shadowOf(view(id).background).createdFromResId

    /** Asserts the description, button text and backgrounds of the chosen period. */
    private fun SubscriptionFragment.assertSelected(month: Boolean) {
        assertEquals(app.getString(if (month) R.string.sub_description_month else R.string.sub_description_year),
            text(R.id.trial_description))
        assertEquals(app.getString(if (month) R.string.start_trial_period_month else R.string.start_trial_period_year),
            text(R.id.start_trial))
        val (on, off) = R.drawable.sub_button_checked_true to R.drawable.sub_button_checked_false
        // Choosing a period swaps both backgrounds: the chosen layout shows
        // sub_button_checked_true and the other shows the false drawable.
        assertEquals(if (month) on else off, background(R.id.month_layout))
        assertEquals(if (month) off else on, background(R.id.year_layout))
    }

    /**
     * last() throws NoSuchElementException if no launch event was posted, so every call has to
     * follow a Start trial tap.
     */
    private fun launchedSku() = events.filterIsInstance<LaunchSubscriptionFlowEvent>().last().skuDetails.sku

    /**
     * Null when no toast has been shown in this test.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun turnOffAdsMonthStartTrialShowsErrorToast() {
        val dialog = openDialog()
        assertNotNull(settings.findViewById<AdView>(R.id.banner).adListener)
        // The year period is selected when the dialog opens.
        dialog.assertSelected(month = false)
        dialog.click(R.id.month_layout)
        dialog.assertSelected(month = true)
        dialog.click(R.id.start_trial)
        assertEquals("eyez_driver_assistant", launchedSku())
        // launchBillingFlow under stubs always answers BILLING_UNAVAILABLE, so every Start trial
        // here ends with the try-later toast.
        assertEquals(app.getString(R.string.error_try_later), toast())
    }

    @Test
    fun startTrialFollowsSelectionAndErrorCodesMapToToasts() {
        val dialog = openDialog()
        dialog.click(R.id.start_trial)
        // With nothing changed, Start trial launches the yearly sku; choosing month and then year
        // again brings the yearly sku back.
        assertEquals("eyez_subscription_yearly", launchedSku())
        dialog.click(R.id.month_layout)
        dialog.click(R.id.year_layout)
        dialog.assertSelected(month = false)
        dialog.click(R.id.start_trial)
        assertEquals("eyez_subscription_yearly", launchedSku())
        // Each error code is fed straight into the view model; BILLING_UNAVAILABLE maps to the
        // same try-later text as a failed flow.
        for ((code, text) in listOf(
            BillingResponseCode.ITEM_UNAVAILABLE to R.string.error_item_unavailable,
            BillingResponseCode.ITEM_ALREADY_OWNED to R.string.error_item_already_owned,
            BillingResponseCode.BILLING_UNAVAILABLE to R.string.error_try_later
        )) {
            viewModel.onViewAction(ErrorPurchaseSubscriptionAction(code))
            idle()
            assertEquals(app.getString(text), toast())
        }
    }

    @Test
    fun purchaseShowsToastDismissesDialogAndHidesBanner() {
        openDialog()
        // testPurchase posts onPurchasesUpdated to every live BillingClient on the main looper, so
        // the idle that follows delivers it to the clients of Settings and the dialog.
        BillingClient.testPurchase("eyez_subscription_yearly")
        idle()
        assertEquals(app.getString(R.string.subscription_purchased), toast())
        assertNull(shownDialog())
        assertEquals(true, App.wasSubscriptionPurchasedDuringSession.value)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.banner).visibility)
    }

    @Test
    fun termsAndPrivacyAreLinksAndCrossCloses() {
        val dialog = openDialog()
        // single() requires exactly one URLSpan in each text.
        for ((id, url) in listOf(R.id.terms_of_use to "https://www.cydara.com/terms",
            R.id.privacy_policy to "https://www.cydara.com/privacy")) {
            val view = dialog.view(id) as TextView
            assertTrue(view.movementMethod is LinkMovementMethod)
            val text = view.text as Spanned
            assertEquals(url, text.getSpans(0, text.length, URLSpan::class.java).single().url)
        }
        dialog.click(R.id.cross_close)
        assertNull(shownDialog())
    }

    @Test
    fun listeningHostHearsDismissal() {
        // The same host as monitoringHost, except that the choreographer is left running and the
        // GPS provider is not enabled.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
        // Every clip reports 1000 ms with no preparation delay, so the ten-second step lets both
        // clips finish.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val demo = Robolectric.buildActivity(DemoMonitoringActivity::class.java, Intent(app, DemoMonitoringActivity::class.java))
            .setup().get()
        // The welcome and close-eyes clips play out; the demo then waits for the driver's eyes.
        idle(10_000)
        val demoModel = ViewModelProvider(demo).get(DemoMonitoringViewModel::class.java)
        val demoEvents = mutableListOf<MonitoringViewEvent>()
        // observeForever first delivers the current value, if one is set, and then each later
        // event.
        demoModel.eventData.observeForever { demoEvents += it }
        // Monitoring's own handler shows the dialog; the app posts this event nowhere yet.
        demoModel.postEvent(ShowSubscriptionFragmentEvent)
        idle()
        val dialog = demo.supportFragmentManager.findFragmentByTag(SubscriptionFragment.TAG) as SubscriptionFragment
        // After the cross, the demo's last event must be PlayCloseEyesSoundEvent, so dismissing
        // the dialog hands control back to the demo within the ten seconds stepped.
        dialog.click(R.id.cross_close)
        idle(10_000)
        assertNull(demo.supportFragmentManager.findFragmentByTag(SubscriptionFragment.TAG))
        assertEquals(PlayCloseEyesSoundEvent, demoEvents.last())
    }
}
