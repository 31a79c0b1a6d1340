/*
 * Makes StartActivity finish itself and then open the permission screen.
 */
package com.cydara.driver_assistant.features.start

object OpenPermissionScreenEvent : StartViewEvent()
