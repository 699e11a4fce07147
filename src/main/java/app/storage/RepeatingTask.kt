package app.storage

import f.h.a.b
import l.a.e1
import l.a.n0

class RepeatingTask(private val count: Int, private val block: (e1) -> Unit, private val intervalMillis: Long) {
    suspend operator fun invoke() = b.D0(n0.b_3) { Iteration(count, block, intervalMillis)() }

    private class Iteration(private val count: Int, private val block: (e1) -> Unit, private val interval: Long) {
        suspend operator fun invoke() {
            // Runs nothing when count is zero or negative; the wait also follows the final run.
            repeat(count) {
                // Every run receives the same shared job, not a fresh one.
                block(CoroutineScopeHolder.mainJob)
                b.z(interval)
            }
        }
    }
}
