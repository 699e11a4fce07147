/*
 * Runs block count times on the IO dispatcher, passing it the current Job and suspending
 * intervalMillis after every run, including the last, so 3 runs at 1000 ms take about 3 s.
 */
package app.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class RepeatingTask(private val count: Int, private val block: (Job) -> Unit, private val intervalMillis: Long) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { Iteration(count, block, intervalMillis)() }

    private class Iteration(private val count: Int, private val block: (Job) -> Unit, private val interval: Long) {
        suspend operator fun invoke() {
            // A count of zero or less runs nothing and returns at once.
            repeat(count) {
                // Every run receives the job of this countdown, the same one each time.
                block(coroutineContext.job)
                delay(interval)
            }
        }
    }
}
