/*
 * Makes StartActivity fade in the splash text and logo images.
 */
package com.cydara.driver_assistant.features.start

object ShowViewsAnimatedEvent : StartViewEvent()
