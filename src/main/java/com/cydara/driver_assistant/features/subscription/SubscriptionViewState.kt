/*
 * Holds the subscription screen's resource ids: the trial description and button text, and the
 * backgrounds that mark which plan is checked.
 */
package com.cydara.driver_assistant.features.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydara.driver_assistant.base.ViewState

data class SubscriptionViewState(
    @StringRes var trialDescription: Int,
    @StringRes var startTrialButtonText: Int,
    @DrawableRes var monthSubsBackground: Int,
    @DrawableRes var yearSubsBackground: Int
) : ViewState
