/*
 * Wraps a light sensor event; the view model keeps values[0] as brightness.
 */
package com.cydara.driver_assistant.features.monitoring

import android.hardware.SensorEvent

data class LightSensorChangedAction(val event: SensorEvent) : MonitoringViewAction()
