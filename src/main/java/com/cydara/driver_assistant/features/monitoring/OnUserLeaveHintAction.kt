/*
 * Posted on the leave hint with the PiP support flag; may start PiP at once.
 */
package com.cydara.driver_assistant.features.monitoring

data class OnUserLeaveHintAction(val isPiPEnabled: Boolean) : MonitoringViewAction()
