/*
 * Posted when the one-shot alert ends; may switch to the looping alert.
 */
package com.cydara.driver_assistant.features.monitoring

object AlertSoundPlayingCompletedAction : MonitoringViewAction()
