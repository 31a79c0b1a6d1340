/*
 * Singleton MonitoringViewEvent with no payload; every send reuses this one instance.
 */
package com.cydara.driver_assistant.features.monitoring

object PlayAlertSoundEvent : MonitoringViewEvent()
