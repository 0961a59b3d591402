package click

import android.os.SystemClock
import android.view.View

/**
 * Runs block for a tap, and drops further taps that come within INTERVAL ms of the last one run.
 */
class ThrottleClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = -INTERVAL

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < INTERVAL) return
        lastClickTime = now
        block(v)
    }

    companion object {
        private const val INTERVAL = 500L
    }
}
