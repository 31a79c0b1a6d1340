/*
 * MonitoringViewEvent with no fields, existing as exactly one object.
 */
package com.cydara.driver_assistant.features.monitoring

object StopPiPHighlightAnimationEvent : MonitoringViewEvent()
