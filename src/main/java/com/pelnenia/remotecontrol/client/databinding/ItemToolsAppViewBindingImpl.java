/*
 * Binds a click handler to a row layout and attaches two click listeners built from that handler.
 * Setting the handler marks a dirty bit and asks for a rebind. executeBindings then reads and
 * clears the dirty bits under the instance lock, wraps the handler in two cached listener objects
 * and attaches them to titleView and subtitleView. A full invalidation, such as the one the
 * constructor runs, forces the same pass when no handler is set, and both views then get a null
 * listener.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemToolsAppViewBindingImpl extends ItemToolsAppViewBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array so mapBindings can place views found by id
     * rather than by binding tag; the three entries fill slots 3, 4 and 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131232889, 3);
        sViewsWithIds.put(2131231381, 4);
        sViewsWithIds.put(2131231382, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // click listeners cached across rebinds
    public PrimaryClickListener primaryListener;
    public SecondaryClickListener secondaryListener;

    public ItemToolsAppViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, tagged views at 1 and 2, and id-mapped views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemToolsAppViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // These tags only served mapBindings, so they are cleared once the views are found.
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first bind runs even before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 stands for everything, and the 0x3 mask in
                // executeBindings treats it the same as the listener bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id that setListener reports through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout did not take it.
        if (23 == variableId) {
            setListener((com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener primaryOnClick = null;
        com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler listener = mListener;
        // True only when the listener bit or the full bit is set and a handler exists; a null
        // handler leaves both click listeners null.
        boolean listenerCheck = (dirtyFlags & 0x3L) != 0 ? listener != null ? true : false : false;
        View.OnClickListener secondaryOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if(listenerCheck) {
                    // Listener objects are created once and reused, and each rebind only swaps the
                    // handler inside them. Example: after setListener(h) the flags are 0x1, the
                    // cached SecondaryClickListener takes h and returns itself, and subtitleView
                    // gets it.
                    if (secondaryListener == null) { secondaryListener = new SecondaryClickListener(); }
                    secondaryOnClick = secondaryListener.setValue(listener) ;
                    if (primaryListener == null) { primaryListener = new PrimaryClickListener(); }
                    primaryOnClick = primaryListener.setValue(listener) ;
                }
        }
        // This also runs with null listeners, which removes click handling from both views when
        // the handler is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitleView.setOnClickListener(secondaryOnClick);
            this.titleView.setOnClickListener(primaryOnClick);
        }
    }
    /**
     * Forwards a click to the handler's openInstallHelp with the clicked view; executeBindings
     * attaches it to subtitleView.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value;
        public SecondaryClickListener setValue(com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.openInstallHelp(arg0); 
        }
    }
    /**
     * Forwards a click to the handler's onRefreshClick; executeBindings attaches it to titleView.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        public com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value;
        public PrimaryClickListener setValue(com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment.ToolsClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onRefreshClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
