/*
 * DemoMonitoringViewEvent singleton with no payload, unlike the data-class demo events.
 */
package com.cydara.driver_assistant.features.monitoring

object StopPlayingDemoSoundsEvent : DemoMonitoringViewEvent()
