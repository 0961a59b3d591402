package testutil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elrirex.app.AppConfig
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/**
 * Per test: a fresh stubs/server that the app points at, prefetch back on, and every activity
 * launched through [launch] destroyed at the end (the event bus and ad utils are process-wide).
 */
class AppRule : ExternalResource() {
    lateinit var server: StubServer
    private val controllers = mutableListOf<ActivityController<*>>()

    override fun before() {
        server = StubServer.start()
        System.setProperty("api.base.url", server.url())
        AppConfig.instance.prefetchEnabled = true
    }

    override fun after() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        server.stop()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }.get()

    /** Opens the activity that [from] started last, as the system would. */
    fun <T : Activity> launchNext(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        require(intent.component?.className == cls.name) { "started ${intent.component}" }
        return launch(cls, intent)
    }
}

/** Runs the main looper until [condition] holds; server answers arrive from io threads. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within 5 s" }
        Thread.sleep(20)
    }
}

/** Lets requests in flight land, so that a count read afterwards is final. */
fun settle() {
    repeat(10) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The texts of the visible TextViews under [view], in order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
