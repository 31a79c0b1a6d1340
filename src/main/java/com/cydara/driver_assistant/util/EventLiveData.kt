/*
 * Every value given to setValue is queued, and each change delivery hands the observer the whole
 * queue, oldest first.
 */
package com.cydara.driver_assistant.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One-shot events: each value set is delivered once, in order, even when several are set while no
 * observer is active.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = ArrayDeque<T?>()

    override fun setValue(value: T?) {
        pending.addLast(value)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // The delivered value itself is ignored; once the queue is drained, a lifecycle
            // redelivery finds nothing to pass on.
            while (pending.isNotEmpty()) observer.onChanged(pending.removeFirst())
        }
    }
}
