/*
 * Binds the debug screen, where nine text views each get a click listener that runs a different
 * DebugActivity action. The constructor resolves twelve view slots, builds nine
 * ClickListenerAdapter instances numbered 1 to 9 and calls invalidateAll, so the first
 * executeBindings attaches adapter N to text view N. A click comes back into onClick with the
 * adapter's number, which picks the activity method to call, reading mActivity at that moment.
 * Setting the activity only marks it dirty, because the listeners look it up when clicked rather
 * than holding it.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.DebugActivity;
import com.pelnenia.remotecontrol.client.widget.AnimatedStepProgressBar;

import listener.ClickListenerAdapter;

public class ActivityDebugBindingImpl extends ActivityDebugBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two views found by id go to slots 10 and 11, after the root and the nine tagged text
        // views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131233019, 10);
        sViewsWithIds.put(2131231407, 11);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;
    @NonNull
    public final AppCompatTextView mboundView5;
    @NonNull
    public final AppCompatTextView mboundView6;
    @NonNull
    public final AppCompatTextView mboundView7;
    @NonNull
    public final AppCompatTextView mboundView8;
    @NonNull
    public final AppCompatTextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ActivityDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 9 from tagged views and 10 to 11 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 11 as the frame and slot 10 as the progress bar; no observable
        // local fields are tracked, hence the 0.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (AnimatedStepProgressBar) bindings[10]
            );
        // Slot 0 is the root FrameLayout; slots 1 to 9 are the clickable text views, and each
        // view's index equals the number of the callback attached to it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListenerAdapter(this, 7);
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback8 = new ClickListenerAdapter(this, 8);
        mCallback2 = new ClickListenerAdapter(this, 2);
        mCallback9 = new ClickListenerAdapter(this, 9);
        mCallback3 = new ClickListenerAdapter(this, 3);
        mCallback5 = new ClickListenerAdapter(this, 5);
        mCallback6 = new ClickListenerAdapter(this, 6);
        mCallback4 = new ClickListenerAdapter(this, 4);
        // Runs last, so the bind it schedules sees every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is the bit executeBindings tests before attaching
                // the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the activity bit 0x1 that executeBindings does not
            // test, so a pending activity change also reports true until the next bind clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id is refused with false.
        if (1 == variableId) {
            setActivity((DebugActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable DebugActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. executeBindings has no block for it, so the
            // rebind just clears it, and clicks still reach the new activity because onClick reads
            // mActivity each time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindable property with id 1 changed, then
        // schedules a rebind.
        notifyPropertyChanged(1);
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
            // Copying and clearing under one lock means a bit set after this point survives for
            // the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the 0x2 bit is set, on the first bind or after
        // invalidateAll. The adapters are final and built from this binding, not from the
        // activity, so a later setActivity does not need them reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Dispatches by the adapter's number. Each case copies mActivity first and does nothing
        // when no activity is set, so clicks before setActivity are dropped.
        switch(sourceId) {
            // Case numbers follow the view index, not the order of the cases: 7 is mboundView7, 1
            // is mboundView1, and so on through 9.
            case 7: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setupRemoteActions();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.updateProgressBar();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showBubblesDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showFreeVipVideoAd();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showCongratsDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showVipTipsDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showMoreAdDialog();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.recordRewardAndShowDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                DebugActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showVipUpgradeTipsDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
