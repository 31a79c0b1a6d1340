/*
 * Sealed base for actions that the disclaimer screen sends to its view model.
 */
package com.cydara.driver_assistant.features.disclaimer

import com.cydara.driver_assistant.base.ViewAction

sealed class DisclaimerViewAction : ViewAction
