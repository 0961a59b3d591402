/*
 * Checks that Umeng is already initialized before the launcher opens. It then checks that
 * MainActivity holds exactly one fragment, the strategy page, and that the first four texts in its
 * view are the expected tab labels in order.
 */
package com.elrirex.app

import com.elrirex.app.ui.activity.MainActivity
import com.elrirex.app.ui.fragment.KSLYStrategyFragment
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppRule
import testutil.texts

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun launcherOpensTheStrategyPageAfterUmengInit() {
        assertTrue(UMConfigure.getInitStatus())
        val activity = app.launch(MainActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.single() as KSLYStrategyFragment
        assertEquals(listOf("攻略一", "攻略二", "攻略三", "攻略四"), texts(fragment.requireView()).take(4))
    }
}
