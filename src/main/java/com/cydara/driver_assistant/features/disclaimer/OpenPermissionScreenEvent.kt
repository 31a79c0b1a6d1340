/*
 * Event telling the disclaimer screen to open the permission screen.
 */
package com.cydara.driver_assistant.features.disclaimer

object OpenPermissionScreenEvent : DisclaimerViewEvent()
