/*
 * Opens the guide page with different indexType extras and checks its title and the order of items
 * in detail_content. describe turns each child into a token: a TextView is a card, a
 * ConstraintLayout is the ad box, and a LinearLayout is a section title whose second child must
 * have a background. Other tests check that turning prefetch off leaves out the ad box and that
 * the back arrow finishes the page.
 */
package com.elrirex.app.ui

import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrirex.app.AppConfig
import com.elrirex.app.R
import com.elrirex.app.ui.activity.KSLYQuestionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.AppRule
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class GuidePageTest {
    @get:Rule
    val app = AppRule()

    private fun open(indexType: Int) = app.launch(KSLYQuestionDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), KSLYQuestionDetailActivity::class.java).putExtra("indexType", indexType))

    private fun content(page: KSLYQuestionDetailActivity) = page.findViewById<LinearLayout>(R.id.detail_content)

    /** A section title is its text over a bar; a text card is a TextView. */
    private fun describe(page: KSLYQuestionDetailActivity) = (0 until content(page).childCount).map {
        // Any child outside these three types fails the test through error.
        when (val item = content(page).getChildAt(it)) {
            is TextView -> "card"
            is ConstraintLayout -> "ad"
            is LinearLayout -> {
                assertNotNull((item.getChildAt(1)).background)
                "title:" + (item.getChildAt(0) as TextView).text
            }
            else -> error("unexpected $item")
        }
    }

    @Test
    fun eachIndexTypeShowsItsGuideWithTheBannerAfterTheThirdItem() {
        val first = open(0)
        assertEquals("怎么加入众包骑手行列", first.findViewById<TextView>(R.id.title).text)
        // In both of the first two guides the ad box is at index 3, after the first three items,
        // whatever kind they are.
        assertEquals(listOf("card", "title:一、了解众包骑手的基本情况", "card", "ad", "title:二、准备加入众包骑手行列", "card",
            "title:三、正式加入众包骑手行列", "card", "title:四、注意事项", "card"), describe(first))
        // The ad box's first child is the frame the banner goes into; the wait ends once one ad
        // view has been added to it.
        val frame = (content(first).getChildAt(3) as ConstraintLayout).getChildAt(0) as FrameLayout
        waitUntil { frame.childCount == 1 }

        val second = open(1)
        assertEquals("如何注册成为外卖骑手", second.findViewById<TextView>(R.id.title).text)
        assertEquals(listOf("title:一、准备所需材料", "card", "title:二、注册流程", "ad", "card", "title:三、注意事项", "card",
            "title:四、开始接单", "card"), describe(second))

        // For indexType 7 only the count, the first four items and the item before the last are
        // checked; with 20 items that is index 18.
        val other = open(7)
        assertEquals("新手跑众包：避坑指南", other.findViewById<TextView>(R.id.title).text)
        val items = describe(other)
        assertEquals(20, items.size)
        assertEquals(listOf("card", "title:一、选对众包平台", "card", "ad"), items.take(4))
        assertEquals("title:九、注意取餐位置异常", items[items.size - 2])
    }

    @Test
    fun prefetchOffLeavesOutTheAdBox() {
        AppConfig.instance.prefetchEnabled = false
        val page = open(0)
        assertTrue(describe(page).none { it == "ad" })
    }

    @Test
    fun backArrowClosesThePage() {
        val page = open(0)
        page.findViewById<android.view.View>(R.id.toolbar_back).performClick()
        assertTrue(page.isFinishing)
    }
}
