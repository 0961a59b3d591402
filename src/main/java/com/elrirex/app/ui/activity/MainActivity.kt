package com.elrirex.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bus.EventBusManager
import com.elrirex.app.R
import com.elrirex.app.event.lzy.SimpleEvent
import com.elrirex.app.ui.fragment.KSLYStrategyFragment

/**
 * The launcher: hosts the strategy page and, once its view (and so its event listener) exists,
 * posts SimpleEvent(2) so that it loads its feed ad.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                EventBusManager.getInstance().post(SimpleEvent(2))
            }
        }, false)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, KSLYStrategyFragment())
                .commit()
        }
    }
}
