/*
 * MonitoringViewAction with a PiP flag; the data class gives it value equality.
 */
package com.cydara.driver_assistant.features.monitoring

data class PiPModeChangedAction(val isPiPMode: Boolean) : MonitoringViewAction()
