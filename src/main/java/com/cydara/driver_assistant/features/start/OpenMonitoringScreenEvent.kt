/*
 * Makes StartActivity finish itself and then open the monitoring screen.
 */
package com.cydara.driver_assistant.features.start

object OpenMonitoringScreenEvent : StartViewEvent()
