/*
 * Singleton DemoMonitoringViewEvent carrying nothing; matching needs only its type.
 */
package com.cydara.driver_assistant.features.monitoring

object PlayWelcomeSoundEvent : DemoMonitoringViewEvent()
