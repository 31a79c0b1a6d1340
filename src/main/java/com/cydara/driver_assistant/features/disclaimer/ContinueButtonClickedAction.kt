/*
 * The only disclaimer action, posted when the continue button is tapped.
 */
package com.cydara.driver_assistant.features.disclaimer

object ContinueButtonClickedAction : DisclaimerViewAction()
