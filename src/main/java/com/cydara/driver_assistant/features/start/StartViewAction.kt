/*
 * Sealed base for start-screen actions; every subclass must sit in this package and module.
 */
package com.cydara.driver_assistant.features.start

import com.cydara.driver_assistant.base.ViewAction

sealed class StartViewAction : ViewAction
