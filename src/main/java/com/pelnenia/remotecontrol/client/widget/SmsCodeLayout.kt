/*
 * Lays a hidden EditText under four TextViews, so typed characters show one per box. Each edit
 * runs afterTextChanged, which copies the characters into the boxes in order and then passes the
 * whole code and its length to the listener, if one is set. onFinishInflate must run before any
 * text arrives: it finds the child views, fills digitViews and registers this class as the
 * watcher. Long clicks and the selection and insertion menus are turned off, so the field offers
 * no copy or paste.
 */
package com.pelnenia.remotecontrol.client.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnenia.remotecontrol.client.R

class SmsCodeLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(
    context, attrs
), TextWatcher {
    lateinit var mCodeEditView: EditText
    lateinit var mTextView1: TextView
    lateinit var mTextView2: TextView
    lateinit var mTextView3: TextView
    lateinit var mTextView4: TextView
    /**
     * Boxes in display order; index i shows character i of the code.
     */
    val digitViews = ArrayList<TextView>();

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let { it ->
            for ((i, textView) in digitViews.withIndex()) {
                // For "12" boxes 0 and 1 show '1' and '2' and boxes 2 and 3 are cleared; for empty
                // text the range 0..-1 is empty, so all boxes are cleared.
                if (i in 0..s.length - 1) {
                    textView.text = it[i].toString()
                } else {
                    textView.text = ""
                }
            }
            // Gets the full string even beyond four characters, though only the first four are
            // shown.
            textChangeListener?.onCodeChanged(it.toString(), it.length)
        }
    }

    /**
     * Stays null until setTextChangeListener is called; until then edits only update the boxes.
     */
    private var textChangeListener: TextChangeListener? = null;

    fun setTextChangeListener(l: TextChangeListener) {
        textChangeListener = l
    }

    interface TextChangeListener {
        fun onCodeChanged(code: String, count: Int)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clears the list so a second inflate does not leave earlier boxes in it.
        digitViews.clear()

        mCodeEditView = findViewById(R.id.code_edit)!!
        mCodeEditView.addTextChangedListener(this)
        mTextView1 = findViewById(R.id.one)!!
        mTextView2 = findViewById(R.id.two)!!
        mTextView3 = findViewById(R.id.three)!!
        mTextView4 = findViewById(R.id.four)!!

        digitViews.add(mTextView1)
        digitViews.add(mTextView2)
        digitViews.add(mTextView3)
        digitViews.add(mTextView4)


        // Returning true consumes the long press, so it never starts text selection.
        mCodeEditView.setOnLongClickListener { true }
        //透传的input禁止拷贝和粘贴
        mCodeEditView.isLongClickable = false;
        // Returning false from onCreateActionMode stops the selection and insertion menus, so the
        // field offers no copy or paste.
        mCodeEditView.customSelectionActionModeCallback = NoOpActionCallback();
        // The insertion callback needs API 23 or later, so older devices keep only the selection
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCodeEditView.customInsertionActionModeCallback = NoOpActionCallback()
        }
    }

    /**
     * Lets callers reach the hidden field, for example to focus it or read its text.
     */
    val editView: EditText
        get() = mCodeEditView//把输入透传出去

    class NoOpActionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false // 不显示上下文菜单
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false // 准备显示上下文菜单时不做处理
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false // 菜单项点击时不处理 //不能粘贴和拷贝
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // 上下文菜单销毁时不需特别处理
        }
    }
}
