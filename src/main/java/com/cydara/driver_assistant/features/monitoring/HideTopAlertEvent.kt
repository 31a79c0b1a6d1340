/*
 * Makes MonitoringActivity slide the top alert back to zero offset.
 */
package com.cydara.driver_assistant.features.monitoring

object HideTopAlertEvent : MonitoringViewEvent()
