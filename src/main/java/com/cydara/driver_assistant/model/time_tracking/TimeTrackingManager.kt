/*
 * Measures hours elapsed since tracking started, keeping the start time in a Preference-backed
 * property where zero means tracking is not running.
 */
package com.cydara.driver_assistant.model.time_tracking

import com.cydara.driver_assistant.util.Preference

class TimeTrackingManager {

    var timeOfStartTracking: Long by Preference(PREFERENCE_TIME_OF_START_TRACKING, 0L)

    val trackingTimeInHours: Float
        get() {
            return if (timeOfStartTracking > 0) {
                val stopTrackingTime = System.currentTimeMillis()
                // Integer division drops milliseconds first; for example, 5,400,000 ms gives 5400
                // s, then 1.5 hours.
                val diffInSecs = (stopTrackingTime - timeOfStartTracking) / 1000
                diffInSecs / 60f / 60f
            } else {
                0f
            }
        }

    fun startTimeTracking() {
        // Repeated starts keep the first time until stopTracking resets it to zero.
        if (timeOfStartTracking == 0L) {
            timeOfStartTracking = System.currentTimeMillis()
        }
    }

    fun stopTracking() {
        timeOfStartTracking = 0L
    }

    companion object {

        private const val PREFERENCE_TIME_OF_START_TRACKING = "preference_time_of_start_tracking"
    }
}
