/*
 * MonitoringViewEvent object with no payload, identical at every emission.
 */
package com.cydara.driver_assistant.features.monitoring

object StartPiPModeEvent : MonitoringViewEvent()
