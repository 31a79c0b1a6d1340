package com.cydara.driver_assistant.util.extensions

import androidx.navigation.NavController

/**
 * getBackStackEntry throws when the destination is not on the back stack, and that throw is the
 * false case.
 */
fun NavController.destinationContainsInStack(destinationId: Int): Boolean {
    return try {
        getBackStackEntry(destinationId)
        true
    } catch (e: Throwable) {
        false
    }
}

/**
 * Keeps popping until no instance of the destination is left on the stack; true if any was popped.
 */
fun NavController.popBackStackAllInstances(destination: Int, inclusive: Boolean): Boolean {
    var popped: Boolean
    var poppedAny = false
    do {
        popped = popBackStack(destination, inclusive)
        poppedAny = poppedAny || popped
    } while (popped)
    return poppedAny
}
