package com.pelnenia.remotecontrol.client.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityFragmentBinding

import kotlin.reflect.KClass

class CustomFragmentActivity : BaseFragmentActivity<ActivityFragmentBinding>(R.layout.activity_fragment, true, showRightText = true) {

    companion object {
        var fragmentClassKey = "FRAGMENT_CLASS"

        /**
         * Passes the fragment class by name; onCreate rebuilds it by reflection.
         */
        fun startActivity(act: Activity, fragment: KClass<out Fragment>) {
            val intent = Intent()
            intent.setClass(act, CustomFragmentActivity::class.java)
            act.startActivity(intent.putExtra(fragmentClassKey, fragment.java.name))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A missing intent or extra becomes an empty string, so both take the finish path.
        val f = intent?.getStringExtra(fragmentClassKey) ?: ""
        if (TextUtils.isEmpty(f)) {
            finish()
            return
        }

        // 按类名反射创建Fragment并添加到容器中
        try {
            // The class needs a public no-argument constructor. A missing class or constructor
            // throws into the catch, which closes the activity.
            val instance = Class.forName(f).newInstance()
            if (instance is Fragment) {
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, instance)
                    .commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            finish()
            return
        }
    }
}
