/*
 * DemoMonitoringViewEvent carrying one string resource id; equal ids mean equal events.
 */
package com.cydara.driver_assistant.features.monitoring

import androidx.annotation.StringRes

data class ShowSnackEvent(@StringRes val text: Int) : DemoMonitoringViewEvent()
