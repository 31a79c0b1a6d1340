/*
 * View model with no behaviour of its own, built on the base view-model class with the generic
 * state, event and action types.
 */
package com.cydara.driver_assistant.features.about_company

import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.base.ViewAction
import com.cydara.driver_assistant.base.ViewEvent
import com.cydara.driver_assistant.base.ViewState

class AboutCompanyViewModel: BaseViewModel<ViewState, ViewEvent, ViewAction>()
