/*
 * Posted by StartActivity once an interstitial ad has finished loading.
 */
package com.cydara.driver_assistant.features.start

object AdLoadedAction : StartViewAction()
