/*
 * Shows help questions fetched from CustomerRepository, keeping only two issue ids, and falls back
 * to an empty-state view when none remain. onCreate builds the screen, pads the root below the
 * status bar and wires the back button, then calls loadIssues. loadIssues asks the repository
 * asynchronously and moves to the UI thread before it touches any view. Other screens open this
 * one through the companion launch.
 */
package com.zalsalin.customer.ui.activity

import adapter.CustomerResultAdapter
import collection.ListUtils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.zalsalin.customer.R
import com.elrirex.elwmdcb.bean.dj.KSLYHelpQuestionBean

import common.ActivityStarter
import common.CustomerRepository
import statusbar.StatusBarUtils

class CustomerServiceCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service_center)

        ImmersionBar.with(this)
            .IIz0zslb()
            .ZboIZbB1Zo5()
        // The top padding equals the status bar height, so the content starts below the bar.
        findViewById<LinearLayout>(R.id.rest).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        loadIssues()
    }

    fun loadIssues() {
        CustomerRepository.instance.getCustomerResults(object : CustomerRepository.Callback {
            override fun onSuccess(result: Any) {
                // The shown code does not fix which thread the callback runs on, so every view
                // update is posted to the UI thread.
                runOnUiThread {
                    // The result must be an ArrayList of KSLYHelpQuestionBean or the cast throws. Only
                    // entries with issuesId 20 or 21 are kept.
                    val newResult = ListUtils.toList(ListUtils.toList(result as ArrayList<KSLYHelpQuestionBean>).filter {
                        it.issuesId == 20L || it.issuesId == 21L
                    })

                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                    val noData = findViewById<View>(R.id.no_data)
                    val tips = findViewById<View>(R.id.tips)

                    // Exactly one of the list and no_data is visible at a time, and tips is shown
                    // only together with the list.
                    if (newResult.isNullOrEmpty()) {
                        recyclerView.visibility = View.GONE
                        noData.visibility = View.VISIBLE
                        tips.visibility = View.GONE
                    } else {
                        tips.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        noData.visibility = View.GONE
                        // Each successful load sets a new adapter and layout manager, which
                        // replace any earlier ones.
                        recyclerView.adapter = CustomerResultAdapter(this@CustomerServiceCenterActivity, newResult)
                        recyclerView.layoutManager = LinearLayoutManager(this@CustomerServiceCenterActivity, LinearLayoutManager.VERTICAL, false)
                    }
                }
            }

            override fun onFailure() {

            }
        })
    }

    companion object {
        /**
         * Starts this screen through ActivityStarter, passing false and null as its further
         * arguments.
         */
        fun launch(context: Context) {
            ActivityStarter.start(context, CustomerServiceCenterActivity::class.java, false, null)
        }
    }
}
