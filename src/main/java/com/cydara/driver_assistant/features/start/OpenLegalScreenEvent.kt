/*
 * Makes StartActivity finish itself and then open the legal screen.
 */
package com.cydara.driver_assistant.features.start

object OpenLegalScreenEvent : StartViewEvent()
