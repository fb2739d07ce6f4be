/*
 * Connects a layout's clickable views to a ScreenshotActions handler. previewFrame and shareFrame
 * get forwarding listeners (ClickForwarderD and ClickForwarderC) that are rebuilt whenever the
 * handler changes. actionFrame and bottomImage get fixed listeners made once in the constructor,
 * which call handleClick with a source id. setActionHandler sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings uses these bits to choose which listeners to reassign.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity;

public class ActivityScreenshotBindingImpl extends ActivityScreenshotBinding implements listener.ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are resolved by id. Slots 1 to 4 have no entry here and come from tagged
        // views, whose tags the constructor clears after lookup.
        sViewsWithIds.put(2131233069, 5);
        sViewsWithIds.put(2131231466, 6);
        sViewsWithIds.put(2131233124, 7);
        sViewsWithIds.put(2131232703, 8);
        sViewsWithIds.put(2131231212, 9);
        sViewsWithIds.put(2131230805, 10);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // listeners
    public ClickForwarderC mActionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener;
    /**
     * Cached forwarding listeners are created on the first pass that has a non-null handler, then
     * reused by resetting their target, so later rebinds do not allocate new ones.
     */
    public ClickForwarderD mActionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener;
    /**
     * These final listeners never change after construction, and handleClick looks up the handler
     * only when a click arrives.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityScreenshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityScreenshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelnenia.ad.library.ad.widget.SelfRenderAdView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.bottomImage.setTag(null);
        this.previewFrame.setTag(null);
        this.actionFrame.setTag(null);
        this.shareFrame.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new listener.ClickListenerAdapter(this, 1);
        mCallback3 = new listener.ClickListenerAdapter(this, 2);
        // Runs after both callbacks exist, because the first binding pass attaches them to
        // actionFrame and bottomImage. Source ids 1 and 2 choose the branch in handleClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet the share listeners are tested against mask 0x3, so a
                // full invalidation reassigns both the fixed and the per-handler listeners.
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
        // Only variable id 7 is accepted, the same id setActionHandler passes to
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (7 == variableId) {
            setActionHandler((com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // OR-ing keeps bit 0x2 if a full invalidation is still pending, so a handler change
            // before that pass does not stop the fixed listeners from being attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules the pass instead of binding right away, so changes made before it runs are
        // handled in one executeBindings.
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one handler even if setActionHandler runs
        // meanwhile.
        com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions actionHandler = mActionHandler;
        com.pelnenia.remotecontrol.client.databinding.ActivityScreenshotBindingImpl.ClickForwarderD actionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener = null;
        ClickForwarderC actionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both locals stay null, so the two frames below get null
                // listeners and any earlier share listener is removed.
                if (actionHandler != null) {
                    // read actionHandler::shareToWeixinCircle
                    actionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener = (((mActionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener == null) ? (mActionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener = new ClickForwarderD()) : mActionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener).setValue(actionHandler));
                    // read actionHandler::shareToWeixin
                    actionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener = (((mActionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener == null) ? (mActionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener = new ClickForwarderC()) : mActionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener).setValue(actionHandler));
                }
        }
        // Example: after only setActionHandler, dirtyFlags is 0x1. Then 0x1 & 0x2 is 0, so these
        // fixed listeners are left alone, while 0x1 & 0x3 is 1, so the share listeners below are
        // reassigned.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bottomImage.setOnClickListener(mCallback3);
            this.actionFrame.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.previewFrame.setOnClickListener(actionHandlerShareToWeixinCircleAndroidViewViewAndroidViewViewOnClickListener);
            this.shareFrame.setOnClickListener(actionHandlerShareToWeixinAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarderC implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareToWeixin(arg0); 
        }

        public ClickForwarderC setValue( com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions value) {
            this.value = value;
            // Returning null for a null value lets executeBindings clear the frame's listener
            // instead of attaching one with no target.
            return value == null ? null : this;
        }
    }
    public static class ClickForwarderD implements android.view.View.OnClickListener{
        public com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareToWeixinCircle(arg0); 
        }

        public ClickForwarderD setValue( com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity.ScreenshotActions value) {
            this.value = value;
            // Same contract as ClickForwarderC.setValue; onClick differs only in which handler
            // method it calls.
            return value == null ? null : this;
        }
    }
    // callback impls
    // Dispatches clicks from the id-based listeners (1 = actionFrame, 2 = bottomImage) to the handler.
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mActionHandler at click time rather than at bind time, so these listeners follow
        // handler changes without a rebind, and a click while the handler is null does nothing.
        if (sourceId == 1) {
            ScreenshotActivity.ScreenshotActions actionHandler = mActionHandler;
            if (actionHandler != null) {
                actionHandler.requestSaveWithWritePermission();
            }
        } else if (sourceId == 2) {
            ScreenshotActivity.ScreenshotActions actionHandler = mActionHandler;
            if (actionHandler != null) {
                actionHandler.requestSaveScreenshot();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
