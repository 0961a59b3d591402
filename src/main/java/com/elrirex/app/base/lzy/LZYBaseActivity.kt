package com.elrirex.app.base.lzy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

abstract class LZYBaseActivity<VB : ViewBinding> : AppCompatActivity() {
    abstract fun getViewBinding(): VB

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
        initData()
    }

    /**
     * Here immersive means the status bar: with true, the page lies under a transparent status
     * bar, so the screen pads its toolbar by the bar's height.
     */
    override fun setImmersive(immersive: Boolean) {
        if (immersive) {
            ImmersionBar.with(this)
                .IIz0zslb()
                .ZboIZbB1Zo5()
        }
    }
}
