package app.storage

import f.h.a.b

class DelayedAction(private val delayMillis: Long, private val action: () -> Unit) {
    suspend operator fun invoke() {
        // The action runs only after this call returns; if it throws, the action never runs.
        b.z(delayMillis)
        action()
    }
}
