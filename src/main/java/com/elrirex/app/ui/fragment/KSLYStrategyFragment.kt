/*
 * Shows a strategy screen whose four tabs each open the question detail activity with a fixed type
 * string, from "1" to "4". It can also put a feed ad into its layout. The fragment registers with
 * the event bus in initListeners and unregisters in onDestroy. While it is registered, a
 * SimpleEvent whose value is 2 reaches showAd, which calls loadFeedAd. The ad is shown only from
 * the loader's success callback.
 */
package com.elrirex.app.ui.fragment

import bus.EventBusManager
import org.greenrobot.eventbus.Subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.kwad.sdk.api.util.GMFeedSimpleAdThreeUtils
import com.elrirex.app.AppConfig
import com.elrirex.app.base.lzy.LZYBaseFragment
import com.elrirex.app.event.lzy.SimpleEvent
import com.elrirex.app.ui.activity.KSLYQuestionDetailActivity

import org.greenrobot.eventbus.ThreadMode

import app.ixvelia.binding.FragmentStrategyBinding

class KSLYStrategyFragment : LZYBaseFragment<FragmentStrategyBinding>() {

    /**
     * Loads the feed ad and shows it in the feed container once it is ready.
     */
    private fun loadFeedAd() {
        // When prefetchEnabled is false, nothing is loaded, so an event with value 2 has no
        // visible effect.
        if (AppConfig.instance.prefetchEnabled) {
            GMFeedSimpleAdThreeUtils.init(
                requireActivity(),
                object : GMFeedSimpleAdThreeUtils.AdLoadListener {
                    override fun onSuccess() {
                        // The success callback may come after the fragment is detached, and
                        // requireActivity would then throw IllegalStateException, so activity is
                        // checked first.
                        if (binding.feedFragmentStrategy != null && activity != null) {
                            GMFeedSimpleAdThreeUtils.showAd(binding.feedFragmentStrategy, requireActivity())
                        }
                    }

                    override fun onError() {

                    }
                })
            GMFeedSimpleAdThreeUtils.initPreloading("")
        }

    }

    override fun initListeners() {
        // Registering here makes showAd receive events; it is paired with the unregister in
        // onDestroy.
        EventBusManager.getInstance().register(this)
        binding.tab1.setOnClickListener { v: View -> openTab1(v) }
        binding.tab2.setOnClickListener { v: View -> openTab2(v) }
        binding.tab3.setOnClickListener { v: View -> openTab3(v) }
        binding.tab4.setOnClickListener { v: View -> openTab4(v) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the bus keeps a reference to the fragment and keeps delivering events to
        // it after destruction.
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Opens the strategy details page of type "1".
     * @param v
     */
    private fun openTab1(v: View) {
        KSLYQuestionDetailActivity.start(requireActivity(), "1")
    }

    /**
     * Opens the strategy details page of type "2".
     * @param v
     */
    private fun openTab2(v: View) {
        KSLYQuestionDetailActivity.start(requireActivity(), "2")
    }

    /**
     * Opens the strategy details page of type "3".
     * @param v
     */
    private fun openTab3(v: View) {
        KSLYQuestionDetailActivity.start(requireActivity(), "3")
    }

    /**
     * Opens the strategy details page of type "4".
     * @param v
     */
    private fun openTab4(v: View) {
        KSLYQuestionDetailActivity.start(requireActivity(), "4")
    }

    override fun getBindingInflater(): ((LayoutInflater, ViewGroup?, Boolean) -> FragmentStrategyBinding) {
        return FragmentStrategyBinding::inflate
    }

    /**
     * MAIN delivery is needed because loadFeedAd ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAd(event: SimpleEvent) {
        // Only the value 2 is handled; for example, simple = 2 loads the ad and simple = 1 is
        // ignored.
        when (event.simple) {
            2 -> loadFeedAd()
        }
    }

}
