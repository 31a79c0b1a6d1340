/*
 * Sent when billing reports no subscription; the activity then loads a banner ad.
 */
package com.cydara.driver_assistant.features.monitoring

object LoadAdBannerEvent : MonitoringViewEvent()
