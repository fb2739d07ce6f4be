package com.pelnenia.remotecontrol.client.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.pelnenia.remotecontrol.client.DataBinderMapperImpl
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.ui.activity.DeviceInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_App)

    /**
     * A <fragment> tag would start the fragment (and through it a whole screen); here it becomes an
     * empty frame, which is all a binding sees of it.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context).cloneInContext(context).apply {
        factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name == "fragment") FrameLayout(context, attrs) else null

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, context, attrs)
        }
    }

    /** Fields a layout leaves empty on purpose: fragment_sms keeps its code boxes inside SmsCodeLayout. */
    private val optionalFields = setOf("FragmentSmsBindingImpl.smsCodeLayoutBinding")

    @Test
    fun everyMapperLayoutInflatesToItsOwnBindingWithAllViewsBound() {
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(88, layouts.size)
        val failures = mutableListOf<String>()
        for ((tag, layoutId) in layouts.toSortedMap()) {
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
                if (binding.javaClass.simpleName != expected) {
                    failures += "$name: got ${binding.javaClass.simpleName}"
                    continue
                }
                val empty = boundFields(binding.javaClass).filter { it.get(binding) == null }
                    .map { "${binding.javaClass.simpleName}.${it.name}" }
                    .filterNot { it in optionalFields }
                if (empty.isNotEmpty()) failures += "$name: null $empty"
                // A bound view gives its binding_N tag back; one that keeps it was bound in another's place.
                val kept = views(binding.root).mapNotNull { it.tag as? String }.filter { it.startsWith("binding_") }
                if (kept.isNotEmpty()) failures += "$name: kept $kept"
            } catch (e: Exception) {
                failures += "$name: ${e.javaClass.simpleName} ${e.message}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The final view and sub-binding fields the Impl and its Binding base declare. */
    private fun boundFields(impl: Class<*>) = listOf(impl, impl.superclass).flatMap { it.declaredFields.toList() }
        .filter { !Modifier.isStatic(it.modifiers) && Modifier.isFinal(it.modifiers) }
        .filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
        .onEach { it.isAccessible = true }

    @Test
    fun propertyRowShowsKeyValueArrowAndDivider() {
        val binding = DataBindingUtil.inflate<ItemDeviceInfoPropertyBinding>(
            inflater, R.layout.item_device_info_property, null, false
        )
        binding.info = DeviceInfoActivity.Property("Resolution", "1920x1080", showDivideLine = false, showRightArrow = true)
        binding.executePendingBindings()

        assertEquals("Resolution", binding.keyText.text.toString())
        assertEquals("1920x1080", binding.valueText.text.toString())
        assertEquals(View.VISIBLE, binding.arrowImage.visibility)
        assertEquals(View.GONE, binding.divideLine.visibility)

        // A cleared row shows nothing from the previous one.
        binding.info = null
        binding.executePendingBindings()
        assertEquals("", binding.valueText.text.toString())
        assertEquals(View.GONE, binding.arrowImage.visibility)
    }
}
