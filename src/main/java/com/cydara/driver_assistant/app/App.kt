/*
 * Application class: on start it stores itself in the static context, calls stopTracking on the
 * injected TimeTrackingManager, then initializes the Mobile Ads SDK.
 */
package com.cydara.driver_assistant.app

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var timeTrackingManager: TimeTrackingManager

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because reading the lateinit context earlier throws.
        context = this
        timeTrackingManager.stopTracking()

        // Initialize the Mobile Ads SDK at app startup
        MobileAds.initialize(context) {}
    }

    companion object {
        @JvmStatic
        var wasSubscriptionPurchasedDuringSession = MutableLiveData(false)
        lateinit var context: Context
    }

}
