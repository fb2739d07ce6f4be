/*
 * Binds an ad screen layout to an optional click handler. The constructors gather the layout's
 * views into one array, pass thirteen of them to the parent binding, and keep the root and one
 * text view here. Setting the handler raises a dirty bit and schedules a rebind. executeBindings
 * later reads and clears the bits and then installs or removes the text view's click listener. The
 * nested binder class forwards clicks to the handler it was last given, and one binder instance is
 * reused across rebinds. Every read and write of the dirty bits holds this object's lock.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpeedballAdBindingImpl extends ActivitySpeedballAdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131231410, 2);
        sViewsWithIds.put(2131233070, 3);
        sViewsWithIds.put(2131232918, 4);
        sViewsWithIds.put(2131232910, 5);
        sViewsWithIds.put(2131231467, 6);
        sViewsWithIds.put(2131232889, 7);
        sViewsWithIds.put(2131230807, 8);
        sViewsWithIds.put(2131230797, 9);
        sViewsWithIds.put(2131230805, 10);
        sViewsWithIds.put(2131231215, 11);
        sViewsWithIds.put(2131232704, 12);
        sViewsWithIds.put(2131232703, 13);
        sViewsWithIds.put(2131232917, 14);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    // listeners
    public ActivitySpeedballAdBindingImpl.SpeedBallAdClickBinder mOldActionHandlerAndroidViewViewOnClickListener;

    public ActivitySpeedballAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 15-entry array, indexed as in
        // sViewsWithIds plus the two tagged slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout is expected to have there, so a layout with a
     * different view in a slot fails with ClassCastException.
     */
    public ActivitySpeedballAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (com.pelnenia.ad.library.ad.widget.SelfRenderAdView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that marked this view for binding, now that the view has been captured.
        this.mboundView0.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the click listener is set or cleared even before
        // any handler is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone means full rebind, and the 0x3 mask in
                // executeBindings treats it the same as a handler change.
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
        // Variable id 7 is the only one this layout accepts. Other ids return false, so a caller
        // can tell the variable does not belong here. An object of the wrong type makes the cast
        // throw.
        if (7 == variableId) {
            setActionHandler((com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity.UninstallClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity.UninstallClickHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 7 is announced before the rebind is scheduled; the listener itself is swapped
        // only later, in executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step. A setter that runs during the rest of
        // this method then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity.UninstallClickHandler actionHandler = mActionHandler;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x3 covers a handler change (0x1) and a full rebind (0x2). For example, after
        // invalidateAll the bits are 0x2, and 0x2 & 0x3 = 0x2, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, and the call below removes the text
                // view's click listener.
                if (actionHandler != null) {
                    // read actionHandler::onUninstallClick
                    androidViewViewOnClickListener = (((mOldActionHandlerAndroidViewViewOnClickListener == null) ? (mOldActionHandlerAndroidViewViewOnClickListener = new ActivitySpeedballAdBindingImpl.SpeedBallAdClickBinder()) : mOldActionHandlerAndroidViewViewOnClickListener).setValue(actionHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SpeedBallAdClickBinder implements android.view.View.OnClickListener{
        /**
         * Receives each non-null handler on every rebind; clicks go to whichever value was stored
         * last.
         */
        public com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity.UninstallClickHandler value;
        /**
         * Returns itself only when given a handler and null otherwise, so the caller's single
         * expression yields no listener for a null handler.
         */
        public SpeedBallAdClickBinder setValue(com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity.UninstallClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this binder is attached, because a null handler leads to
            // the listener being removed rather than to this binder being installed.
            this.value.onUninstallClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
