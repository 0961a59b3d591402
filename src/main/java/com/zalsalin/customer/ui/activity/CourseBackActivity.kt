/*
 * Shows the static refund-steps layout with ImmersionBar settings applied and a back arrow that
 * finishes the page. launch opens it from any Context with no extras and leaves the caller open.
 */
package com.zalsalin.customer.ui.activity

import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zalsalin.customer.R

import common.ActivityStarter

/**
 * Quick refund: the steps to get a refund from the merchant.
 */
class CourseBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_back)
        ImmersionBar.with(this)
            .IIz0zslb()
            .ZboIZbB1Zo5()
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            ActivityStarter.start(context, CourseBackActivity::class.java, false, null)
        }
    }
}
