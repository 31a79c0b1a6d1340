/*
 * MonitoringViewEvent carrying string and color resource ids; equal when both ids match.
 */
package com.cydara.driver_assistant.features.monitoring

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class ShowTopAlertEvent(@StringRes val text: Int, @ColorRes val color: Int) : MonitoringViewEvent()
