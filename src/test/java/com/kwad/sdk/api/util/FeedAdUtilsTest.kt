/*
 * Runs four feed-ad util objects and the main screen against the placeholder ad classes and
 * AppRule's server, then reads back the reports that server stores. Util wraps each util's members
 * as functions, so one loop runs the same sequence on all four: clear, show empty, load, show,
 * click, close, then reload with a width.
 */
package com.kwad.sdk.api.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elrirex.app.AppConfig
import com.elrirex.app.R
import com.elrirex.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppRule
import testutil.settle
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class FeedAdUtilsTest {
    @get:Rule
    val app = AppRule()

    /** One feed-ad util, driven through its own members. */
    private class Util(
        val init: (Context, () -> Unit) -> Unit,
        val preload: (String) -> Unit,
        val preloadWidth: (String, Int) -> Unit,
        val isReady: () -> Boolean,
        val show: (ViewGroup, Activity) -> Unit,
        val forget: () -> Unit,
    )

    /**
     * initPreloading is bound to one overload for preload and another for preloadWidth by the
     * expected function type. forget nulls mTTFeedAd. onError is left empty, so a failed load
     * shows only as a waitUntil timeout.
     */
    private val utils = listOf(
        Util({ c, ok -> GMFeedSimpleAdThreeUtils.init(c, object : GMFeedSimpleAdThreeUtils.AdLoadListener {
                override fun onSuccess() = ok()
                override fun onError() {}
            }) }, GMFeedSimpleAdThreeUtils::initPreloading, GMFeedSimpleAdThreeUtils::initPreloading,
            GMFeedSimpleAdThreeUtils::isReady, GMFeedSimpleAdThreeUtils::showAd) { GMFeedSimpleAdThreeUtils.mTTFeedAd = null },
        Util({ c, ok -> GMFeedSimpleAdThree3Utils.init(c, object : GMFeedSimpleAdThree3Utils.AdLoadListener {
                override fun onSuccess() = ok()
                override fun onError() {}
            }) }, GMFeedSimpleAdThree3Utils::initPreloading, GMFeedSimpleAdThree3Utils::initPreloading,
            GMFeedSimpleAdThree3Utils::isReady, GMFeedSimpleAdThree3Utils::showAd) { GMFeedSimpleAdThree3Utils.mTTFeedAd = null },
        Util({ c, ok -> GMFeedSimpleAdTwo2Utils.init(c, object : GMFeedSimpleAdTwo2Utils.AdLoadListener {
                override fun onSuccess() = ok()
                override fun onError() {}
            }) }, GMFeedSimpleAdTwo2Utils::initPreloading, GMFeedSimpleAdTwo2Utils::initPreloading,
            GMFeedSimpleAdTwo2Utils::isReady, GMFeedSimpleAdTwo2Utils::showAd) { GMFeedSimpleAdTwo2Utils.mTTFeedAd = null },
        Util({ c, ok -> GMFeedSimpleAdFourUtils.init(c, object : GMFeedSimpleAdFourUtils.AdLoadListener {
                override fun onSuccess() = ok()
                override fun onError() {}
            }) }, GMFeedSimpleAdFourUtils::initPreloading, GMFeedSimpleAdFourUtils::initPreloading,
            GMFeedSimpleAdFourUtils::isReady, GMFeedSimpleAdFourUtils::showAd) { GMFeedSimpleAdFourUtils.mTTFeedAd = null },
    )

    /**
     * Stored report numbers are Doubles, so the type is compared as a Double; an Int would never
     * be equal to them.
     */
    private fun reports(type: Int) = app.server.reports().filter { it["type"] == type.toDouble() }

    @Test
    fun adEventsReachTheServerDecrypted() {
        val activity = app.launch(MainActivity::class.java)
        val frame = activity.findViewById<FrameLayout>(R.id.feed_fragment_strategy)
        waitUntil { frame.childCount == 1 }
        frame.getChildAt(0).performClick()
        // Types 0 to 3 must all have arrived before the single() calls below, which also fail on a
        // duplicate.
        waitUntil { (0..3).all { reports(it).isNotEmpty() } }
        val request = reports(2).single()
        // Type 2 carries GroMore with an empty slotId and ecpm. Types 0 and 1 carry the
        // placeholder ad's shown eCPM info: pangle, its code id (the feed unit id) and "0".
        assertEquals(mapOf("network" to "GroMore", "slotId" to "", "adUnitId" to AppConfig.FEED_AD_UNIT_ID, "ecpm" to ""),
            request.filterKeys { it in setOf("network", "slotId", "adUnitId", "ecpm") })
        for (type in listOf(0, 1)) {
            val event = reports(type).single()
            assertEquals(listOf("pangle", AppConfig.FEED_AD_UNIT_ID, AppConfig.FEED_AD_UNIT_ID, "0", "nat"),
                listOf(event["network"], event["slotId"], event["adUnitId"], event["ecpm"], event["adType"]))
        }
    }

    @Test
    fun eachUtilLoadsShowsReportsOneClickPerShowAndClearsOnDislike() {
        val activity = app.launch(Activity::class.java)
        var clicks = 0
        for (util in utils) {
            val container = FrameLayout(activity)
            val own = View(activity).also { container.addView(it) }
            // Clears any ad left by an earlier run; a show with no ad must then leave the
            // container's own child in place.
            util.forget()
            util.show(container, activity)
            assertSame(own, container.getChildAt(0))
            assertFalse(util.isReady())

            var loads = 0
            util.init(activity) { loads++ }
            util.preload("scene")
            waitUntil { loads == 1 }
            assertTrue(util.isReady())
            util.show(container, activity)
            val adView = container.getChildAt(0)
            assertEquals(1, container.childCount)
            assertTrue(adView !== own)

            // Two clicks in one show give a single type 1 report. clicks accumulates because all
            // four utils report to this test's one server.
            adView.performClick()
            adView.performClick()
            clicks += 1
            waitUntil { reports(1).size == clicks }
            // After a new show, a click on the same view counts again, so the limit is one click
            // per show.
            util.show(container, activity)
            adView.performClick()
            clicks += 1
            waitUntil { reports(1).size == clicks }
            settle()
            assertEquals(clicks, reports(1).size)

            // Found by its content description; single() proves there is exactly one. Its click
            // reaches the dislike callback, which must empty the container.
            val close = ArrayList<View>().also { adView.findViewsWithText(it, "×", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            close.single().performClick()
            assertEquals(0, container.childCount)

            // Later loads still report to the listener given to init, so loads reaches 2.
            util.preloadWidth("scene", 300)
            waitUntil { loads == 2 }
        }
    }

    @Test
    fun noCodeIdGivesOnError() {
        val activity = app.launch(Activity::class.java)
        val unit = GMFeedSimpleAdFourUtils.mAdUnitId
        var errors = 0
        // Restored in finally because the util object outlives this test. A blank code id makes
        // the ad loader answer with onError.
        GMFeedSimpleAdFourUtils.mAdUnitId = ""
        try {
            GMFeedSimpleAdFourUtils.init(activity, object : GMFeedSimpleAdFourUtils.AdLoadListener {
                override fun onSuccess() {}
                override fun onError() { errors++ }
            })
            GMFeedSimpleAdFourUtils.initPreloading("scene")
            waitUntil { errors == 1 }
        } finally {
            GMFeedSimpleAdFourUtils.mAdUnitId = unit
        }
    }
}
