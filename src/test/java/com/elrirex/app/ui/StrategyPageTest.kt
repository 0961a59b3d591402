/*
 * Drives the launcher's strategy page. Each of the four tabs must open the guide with an indexType
 * equal to its position. The feed ad must reach the feed frame on start, but not when prefetch is
 * off or the review tag is set. The last test shows that a SimpleEvent of value 2 loads the ad and
 * value 1 does not.
 */
package com.elrirex.app.ui

import android.content.Context
import bus.EventBusManager
import com.elrirex.app.AppConfig
import com.elrirex.app.R
import com.elrirex.app.event.lzy.SimpleEvent
import com.elrirex.app.ui.activity.KSLYQuestionDetailActivity
import com.elrirex.app.ui.activity.MainActivity
import com.elrirex.app.utils.dj.DeviceTagUtils
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.AppRule
import testutil.settle
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class StrategyPageTest {
    @get:Rule
    val app = AppRule()

    private fun feedFrame(activity: MainActivity) = activity.findViewById<FrameLayout>(R.id.feed_fragment_strategy)

    @Test
    fun eachTabOpensItsGuide() {
        val activity = app.launch(MainActivity::class.java)
        val titles = listOf("怎么加入众包骑手行列", "如何注册成为外卖骑手", "新手跑众包：避坑指南", "新手跑众包：避坑指南")
        listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4).forEachIndexed { i, tab ->
            activity.findViewById<TextView>(tab).performClick()
            val guide = app.launchNext(activity, KSLYQuestionDetailActivity::class.java)
            assertEquals(i, guide.intent.getIntExtra("indexType", -1))
            assertEquals(titles[i], guide.findViewById<TextView>(R.id.title).text)
        }
    }

    @Test
    fun startShowsTheFeedAdInTheFeedFrame() {
        val activity = app.launch(MainActivity::class.java)
        waitUntil { feedFrame(activity).childCount == 1 }
    }

    @Test
    fun prefetchOffLoadsNothing() {
        AppConfig.instance.prefetchEnabled = false
        val activity = app.launch(MainActivity::class.java)
        settle()
        assertEquals(0, feedFrame(activity).childCount)
    }

    @Test
    fun reviewTagSetLoadsNothing() {
        // commit writes synchronously, so the tag is already stored when the page starts and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(DeviceTagUtils.PREFS, Context.MODE_PRIVATE)
            .edit().putBoolean(DeviceTagUtils.KEY_SH_TAG, true).commit()
        val activity = app.launch(MainActivity::class.java)
        settle()
        assertEquals(0, feedFrame(activity).childCount)
    }

    @Test
    fun onlyEventValueTwoLoadsTheAd() {
        // Prefetch is off while the page starts, so the start-up event loads nothing. Turning it
        // back on afterwards means the events posted below are judged by their value alone.
        AppConfig.instance.prefetchEnabled = false
        val activity = app.launch(MainActivity::class.java)
        AppConfig.instance.prefetchEnabled = true
        // Value 1 loads nothing even with prefetch on.
        EventBusManager.getInstance().post(SimpleEvent(1))
        settle()
        assertEquals(0, feedFrame(activity).childCount)
        EventBusManager.getInstance().post(SimpleEvent(2))
        waitUntil { feedFrame(activity).childCount == 1 }
    }
}
