/*
 * Fieldless MonitoringViewEvent declared as an object, hence one shared instance.
 */
package com.cydara.driver_assistant.features.monitoring

object PlayLoopAlertSoundEvent : MonitoringViewEvent()
