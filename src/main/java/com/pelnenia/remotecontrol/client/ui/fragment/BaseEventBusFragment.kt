/*
 * Ties this fragment's subscription on the shared Event instance to its view's lifetime: it
 * registers when the view is created and unregisters when the view is destroyed.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import event.bus.Event

/**
 * 带有EventBus功能的Fragment基类
 */
abstract class BaseEventBusFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any exception from registering is only printed, so view creation still goes ahead.
        try {
            Event.getInstance().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        try {
            Event.getInstance().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }
}
