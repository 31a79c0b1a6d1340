/*
 * Posted by the PiP button with the support flag; PiP starts after 100 ms.
 */
package com.cydara.driver_assistant.features.monitoring

data class OpenPiPClickedAction(val isPiPEnabled: Boolean) : MonitoringViewAction()
