/*
 * Posted by StartActivity when a shown interstitial ad is dismissed.
 */
package com.cydara.driver_assistant.features.start

object AdDismissedAction : StartViewAction()
