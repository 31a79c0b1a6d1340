package com.cydara.driver_assistant.util

/**
 * lazy without synchronization, for values touched from the main thread only.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
