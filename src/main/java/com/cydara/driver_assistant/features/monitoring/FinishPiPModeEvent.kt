/*
 * Sent when GPS turns off during PiP; the activity then restarts itself.
 */
package com.cydara.driver_assistant.features.monitoring

object FinishPiPModeEvent : MonitoringViewEvent()
