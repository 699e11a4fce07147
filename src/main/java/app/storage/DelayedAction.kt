/*
 * Waits delayMillis without blocking, then runs action once; if cancelled during the wait, action
 * never runs.
 */
package app.storage

import kotlinx.coroutines.delay

class DelayedAction(private val delayMillis: Long, private val action: () -> Unit) {
    suspend operator fun invoke() {
        delay(delayMillis)
        action()
    }
}
