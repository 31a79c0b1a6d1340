/*
 * Single-instance MonitoringViewEvent; it holds no state to compare.
 */
package com.cydara.driver_assistant.features.monitoring

object StartPiPHighlightAnimationEvent : MonitoringViewEvent()
