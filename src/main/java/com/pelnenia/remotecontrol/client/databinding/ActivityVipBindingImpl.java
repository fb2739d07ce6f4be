/*
 * Binds the VIP screen layout to a VipActivity.VipActionHandler. mapBindings collects fifteen view
 * slots from the inflated tree. The constructor stores them and builds three click callbacks, and
 * executeBindings attaches those callbacks on a full rebind. A click comes back through
 * handleClick with the callback's number, which picks onCloseClick, onPayClick or onVipClick on
 * whatever handler is set at that moment. setHandler and invalidateAll only record bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits under the
 * object lock.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

import listener.ClickListenerAdapter;

public class ActivityVipBindingImpl extends ActivityVipBinding implements ClickListenerAdapter.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 4 to 14. Slots 0 to 3 hold
        // the root and the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_head, 8);
        sViewsWithIds.put(R.id.fl_pay, 9);
        sViewsWithIds.put(R.id.tv_des, 10);
        sViewsWithIds.put(R.id.iv_vip_bg, 11);
        sViewsWithIds.put(R.id.tv_vip, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.ll_text, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and returns a 15-slot array, enough for the highest index in
     * sViewsWithIds, which is 14. The three-argument constructor then unpacks that array.
     */
    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The slot index decides which view each field gets, so every cast here must follow
     * sViewsWithIds and the layout tags. A slot holding a different view type fails the cast.
     */
    public ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Bound views carry a layout tag that mapBindings reads to place them. The tag is cleared
        // once the view is stored in a field.
        this.payText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.vipText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerAdapter(this, 3);
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback2 = new ClickListenerAdapter(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches all three listeners. This
        // replaces the all-ones start value, which the field initializer has already set by this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it instead of or-ing it drops a pending
                // handler bit, and executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the handler bit or the full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, the same id setHandler notifies. Any other id returns
        // false, so the caller can tell the variable was not taken.
        if (7 == variableId) {
            setHandler((com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler Handler) {
        // Bit 0x1 leads to no view change in executeBindings. The new handler takes effect on the
        // next click because handleClick reads mHandler each time.
        this.mHandler = Handler;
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
            // Copying and zeroing the flags in one locked step means a setHandler racing this call
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the callbacks read the handler at click time, so they are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.payText.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
            this.vipText.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void handleClick(int flag,android.view.View callbackArg_0) {
        // The handler is read once, so the null check and the call see the same handler even if
        // setHandler runs in between.
        com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler handler = mHandler;
        // Check listener null and invoke
        switch(flag){
            // Example: a tap on backButton runs mCallback1, so flag is 1 and onCloseClick runs.
            // With no handler set, the tap does nothing.
            case 1:{
                if ((handler != null)) {
                    // Handler method call
                    handler.onCloseClick();
                }
                break;
            }
            case 2:{
                if ((handler != null)) {
                    // Handler method call
                    handler.onPayClick();
                }
                break;
            }
            case 3:{
                if ((handler != null)) {
                    // Handler method call
                    handler.onVipClick();
                }
                break;
            }
            default:break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
