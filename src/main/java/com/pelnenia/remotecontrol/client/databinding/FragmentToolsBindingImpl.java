/*
 * Wires the tools screen's clicks to a ToolsClickHandler. firstIcon and secondIcon forward clicks
 * to onRewardIconClick, and clickableIcon forwards to onMainTabClick. setViewModel sets a dirty
 * bit and requests a rebind; executeBindings then points two cached listener objects at the
 * current handler and attaches them. No observable is watched, so the listeners change only when
 * the handler is replaced or everything is invalidated.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are found by id, at slots 4 to 8. Slots 1 to 3 are cast in the constructor
        // without an id entry, and slot 0 is the root, giving the 9-element array.
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.bn_first_icon, 5);
        sViewsWithIds.put(R.id.tools_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.tools_list, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView clickableIcon;
    // cached click listeners
    public IconClickListenerImpl iconClickHandler;
    /**
     * Both listener objects are created the first time executeBindings needs them and then kept,
     * so a new handler only swaps their target instead of allocating new listeners.
     */
    public ButtonClickListenerImpl buttonClickHandler;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableIcon = (android.widget.ImageView) bindings[1];
        this.clickableIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. It passes the same 0x3 mask as a new handler, so
                // the listeners are rebuilt either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; other ids return false and change nothing.
        if (7 == variableId) {
            setViewModel((com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setViewModel during the run
            // keeps its bit for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnRewardIconClickButtonClickListenerImpl = null;
        com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnMainTabClickIconClickListenerImpl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no handler, both locals stay null, so the step below detaches the earlier
                // listeners rather than leaving ones bound to the old handler.
                if (viewModel != null) {
                    // read viewModel::onRewardIconClick
                    viewModelOnRewardIconClickButtonClickListenerImpl = (((buttonClickHandler == null) ? (buttonClickHandler = new ButtonClickListenerImpl()) : buttonClickHandler).setValue(viewModel));
                    // read viewModel::onMainTabClick
                    viewModelOnMainTabClickIconClickListenerImpl = (((iconClickHandler == null) ? (iconClickHandler = new IconClickListenerImpl()) : iconClickHandler).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel(h), dirtyFlags is 0x1 and both cached listeners now
            // target h. firstIcon and secondIcon share the single reward listener.
            this.firstIcon.setOnClickListener(viewModelOnRewardIconClickButtonClickListenerImpl);
            this.secondIcon.setOnClickListener(viewModelOnRewardIconClickButtonClickListenerImpl);
            this.clickableIcon.setOnClickListener(viewModelOnMainTabClickIconClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListenerImpl implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value;
        /**
         * Returns null for a null handler, so executeBindings attaches no listener at all rather
         * than one that would call a method on null.
         */
        public ButtonClickListenerImpl setValue(com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls through value without a check. executeBindings attaches this listener only
            // after setValue returned this, which happens only for a non-null handler.
            this.value.onRewardIconClick(arg0); 
        }
    }
    public static class IconClickListenerImpl implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value;
        public IconClickListenerImpl setValue(com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value) {
            this.value = value;
            // Same contract as ButtonClickListenerImpl.setValue: a null handler gives null,
            // otherwise this listener, now targeting the given handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onMainTabClick on the handler set at the last rebind.
            this.value.onMainTabClick(arg0); 
        }
    }
    // dirty flags: 0x1 view model, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
