package com.elrirex.app

import android.app.Application
import android.content.Context
import com.elrirex.app.helper.dj.PushHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        PushHelper.preInitUmeng(this)
        PushHelper.initUmeng(this)
    }

    companion object {
        /** The application context, for code that has no Context of its own. */
        lateinit var context: Context
            private set
    }
}
