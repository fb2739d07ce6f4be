/*
 * Drives one upgrade-list row with the same dirty-bit scheme as the uninstall row: the setters set
 * 0x1 for selection, 0x2 for the record and 0x4 for the handler, and invalidateAll sets 0x8 for a
 * full pass. executeBindings snapshots and clears the bits, shows the latest version, and uses the
 * selection value to choose between the check box and the row at slot 2. _internalCallbackOnClick
 * passes the current record to the handler's upgradeSingle.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.R;

import listener.ClickListenerAdapter;

public class ItemAppUpgradeBindingImpl extends ItemAppUpgradeBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only appIcon is found by id, into slot 5; slots 0 to 4 are not listed here.
        sViewsWithIds.put(R.id.icon, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ItemAppUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemAppUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the selection registered at index 0. icon comes from
        // slot 3 and versionText from slot 1.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.checkBox.setTag(null);
        this.versionText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback, so _internalCallbackOnClick never checks sourceId.
        mCallback4 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17, 23 and 3 map to the record, the handler and the selection; other ids give false.
        if (17 == variableId) {
            setAppInfo((com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.UpgradeApp) variable);
        }
        else if (23 == variableId) {
            setListener((com.pelnenia.remotecontrol.client.ui.activity.UpgradeAppActivity.UpgradeActions) variable);
        }
        else if (3 == variableId) {
            setSelected((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.UpgradeApp AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.pelnenia.remotecontrol.client.ui.activity.UpgradeAppActivity.UpgradeActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x4; the handler is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Selected) {
        // Re-registers local field 0 to the new object, so its later set calls reach
        // onSelectedChanged through onFieldChange.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an ObservableField reports, so the selection bit
            // is set, and returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.UpgradeApp appInfo = mAppInfo;
        java.lang.String appInfoLatestVersion = null;
        androidx.databinding.ObservableField<java.lang.Boolean> selected = mSelected;
        boolean selectedGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean1 = false;

        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xa covers a changed record or a full refresh; a null record clears the version text to
        // null.
        if ((dirtyFlags & 0xaL) != 0) {
            // read appInfo.latestVersion
            if (appInfo != null) {
                appInfoLatestVersion = appInfo.getLatestVersion();
            } else
                appInfoLatestVersion = null;
        }
        // 0x9 covers a selection change or a full refresh. Example: a field holding true gives
        // selectedGet true and the negation false, so the check box shows and the slot 2 row
        // hides. A null field or null value counts as false and gives the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected.get())
            selectedGet = androidx.databinding.ViewDataBinding.safeUnbox(selected != null ? selected.get() : null);


            // read !selected.get()
            androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!selectedGet));
        }
        // The click listener and the touch area depend on no variable, so they are set only on the
        // full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(mCallback4);
            app.common.BindingAdapters.setExpandTouchArea(this.checkBox, "20");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            app.common.BindingAdapters.setVisible(this.checkBox, selectedGet);
            app.common.BindingAdapters.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, appInfoLatestVersion);
        }
    }

    /**
     * Reads both fields into locals before use. A null handler drops the click, while a null
     * record is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.UpgradeApp appInfo = mAppInfo;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.pelnenia.remotecontrol.client.ui.activity.UpgradeAppActivity.UpgradeActions listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.upgradeSingle(appInfo);
        }
    }
    /**
     * All bits are set at construction, until invalidateAll narrows them to 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
