/*
 * Sealed base for the actions the legal screen sends to its view model.
 */
package com.cydara.driver_assistant.features.legal

import com.cydara.driver_assistant.base.ViewAction

sealed class LegalViewAction : ViewAction
