/*
 * Wraps EventBus's default instance in one shared object. register, unregister and post all pass
 * straight through, so every caller uses the same bus.
 */
package bus

import org.greenrobot.eventbus.EventBus

/**
 * The app's one event bus.
 */
class EventBusManager private constructor() {
    fun register(subscriber: Any) = EventBus.getDefault().register(subscriber)

    fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)

    fun post(event: Any) = EventBus.getDefault().post(event)

    companion object {
        private val instance = EventBusManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
