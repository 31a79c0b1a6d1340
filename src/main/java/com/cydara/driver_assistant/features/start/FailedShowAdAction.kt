/*
 * Posted when a show is requested with no ad, or showing fails.
 */
package com.cydara.driver_assistant.features.start

object FailedShowAdAction : StartViewAction()
