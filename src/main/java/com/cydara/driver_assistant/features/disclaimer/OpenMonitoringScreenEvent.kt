/*
 * Event telling the disclaimer screen to open the monitoring screen.
 */
package com.cydara.driver_assistant.features.disclaimer

object OpenMonitoringScreenEvent : DisclaimerViewEvent()
