/*
 * Routes a Result to success and failure lambdas. The first overload then runs a completion step
 * either way.
 */
package com.cydara.driver_assistant.util.extensions

inline fun <T> Result<T>.process(
    successFunction: (T) -> Unit,
    failureFunction: (Throwable) -> Unit,
    completionFunction: () -> Unit
) {
    // A throw inside successFunction is also caught and passed to failureFunction.
    try {
        successFunction(getOrThrow())
    } catch (e: Throwable) {
        failureFunction(e)
    }
    completionFunction()
}

inline fun <T> Result<T>.process(
    successFunction: (T) -> Unit,
    failureFunction: (Throwable) -> Unit
) {
    try {
        successFunction(getOrThrow())
    } catch (e: Throwable) {
        failureFunction(e)
    }
}

inline fun <T> Result<T>.processSuccess(successFunction: (T) -> Unit) {
    // A success holding null skips successFunction.
    if (isSuccess) getOrNull()?.let(successFunction)
}

inline fun <T> Result<T>.processFailure(failureFunction: (Throwable) -> Unit) {
    exceptionOrNull()?.let(failureFunction)
}
