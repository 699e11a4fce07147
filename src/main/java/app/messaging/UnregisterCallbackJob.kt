/*
 * Runs the optional completion callback, and does nothing when it is null.
 */
package app.messaging

class UnregisterCallbackJob(private val onDone: (() -> Unit)?) {
    fun run() {
        if(onDone != null) onDone.invoke()
    }
}
