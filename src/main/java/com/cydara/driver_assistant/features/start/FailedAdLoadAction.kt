/*
 * Posted by StartActivity when the interstitial ad request fails to load.
 */
package com.cydara.driver_assistant.features.start

object FailedAdLoadAction : StartViewAction()
