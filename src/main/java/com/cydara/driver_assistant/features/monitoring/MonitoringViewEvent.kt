/*
 * The sealed root of the one-shot commands the view model sends to the monitoring screen.
 */
package com.cydara.driver_assistant.features.monitoring

import com.cydara.driver_assistant.base.ViewEvent

sealed class MonitoringViewEvent : ViewEvent
