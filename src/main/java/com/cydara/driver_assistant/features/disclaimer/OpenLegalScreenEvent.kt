/*
 * Event telling the disclaimer screen to open the legal screen.
 */
package com.cydara.driver_assistant.features.disclaimer

object OpenLegalScreenEvent : DisclaimerViewEvent()
