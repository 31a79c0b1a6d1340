/*
 * Maps the current LiveData value to a new one, doing nothing when it is null.
 */
package com.cydara.driver_assistant.util.extensions

import androidx.lifecycle.MutableLiveData

fun <T : Any> MutableLiveData<T>.change(block: T.(T) -> T) {
    value?.let { value = it.block(it) }
}
