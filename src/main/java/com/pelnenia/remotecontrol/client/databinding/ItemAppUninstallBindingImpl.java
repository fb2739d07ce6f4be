/*
 * Drives one uninstall-list row. Each setter stores its input, ORs in its own dirty bit (selection
 * 0x1, app 0x2, handler 0x4) and requests a rebind, while invalidateAll sets 0x8 for a full first
 * pass. executeBindings snapshots and clears the bits, recomputes only the values whose inputs
 * changed and pushes them into the views. _internalCallbackOnClick maps the two click sources to
 * the handler's uninstall actions, passing the current app record.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.R;

import listener.ClickListenerAdapter;

public class ItemAppUninstallBindingImpl extends ItemAppUninstallBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, into slot 7; slots 0 to 6 are not listed here.
        sViewsWithIds.put(R.id.icon, 7);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemAppUninstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemAppUninstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the selection field, registered under index
        // 0 in setSelected. The argument order differs from slot order, so statusText comes from
        // slot 1 and actionText from slot 2.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.checkBox.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // mCallback3 is built with id 2 and mCallback2 with id 1, matching the case labels in
        // _internalCallbackOnClick.
        mCallback3 = new ClickListenerAdapter(this, 2);
        mCallback2 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. Every block in executeBindings tests a mask containing
            // it, except the 0x20 block, whose bit the 0xb block sets, so the next pass writes all
            // views.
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
        // Ids 17, 23 and 3 select the app record, the handler and the selection field. Any other
        // id returns false, telling the caller this layout has no such variable.
        if (17 == variableId) {
            setAppInfo((com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.InstalledApp) variable);
        }
        else if (23 == variableId) {
            setListener((com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity.UninstallActionHandler) variable);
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
    public void setAppInfo(@Nullable com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.InstalledApp AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity.UninstallActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x4; the click path reads mListener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Selected) {
        // Registers the new field under local id 0, replacing any earlier registration, so later
        // changes to its value come back through onFieldChange.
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
        java.lang.String appInfoLabel = null;
        com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.InstalledApp appInfo = mAppInfo;
        boolean selectedGet = false;
        long appInfoSize = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> selected = mSelected;
        java.lang.String appSizeReadable = null;
        boolean androidBoolean = false;
        java.lang.String appInfoVersionName = null;
        boolean selectedGetAndroidBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean1 = false;
        java.lang.String selectedGetActionTextAndroidStringAnonymousArgumentAppSizeReadable1 = null;

        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs on a new app record or a full refresh. A null record yields a null label and size
        // 0, and that size is still formatted into the action text.
        if ((dirtyFlags & 0xaL) != 0) {
            // read appInfo.label
            if (appInfo != null) {
                appInfoLabel = appInfo.getLabel();
                appInfoSize = appInfo.getSize();
            } else {
                appInfoSize = 0;
            }
            appSizeReadable = app.common.AppUtils.INSTANCE.formatShortSize(appInfoSize);
            // Formats a string resource with the readable size as its argument, using the action
            // view's resources.
            selectedGetActionTextAndroidStringAnonymousArgumentAppSizeReadable1 = this.actionText.getResources().getString(2131886282, appSizeReadable);
        }
        // 0xb covers selection, app record or full refresh; a null field or null value unboxes to
        // false.
        if ((dirtyFlags & 0xbL) != 0) {
            // read selected.get()
            selectedGet = androidx.databinding.ViewDataBinding.safeUnbox(selected != null ? selected.get() : null);
            // 0x20 marks the selected branch and 0x10 the unselected one, so only a selected row
            // goes on to read the version name.
            if((dirtyFlags & 0xbL) != 0) {
                if(selectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Passes the version name to isSystemPath and keeps the negation; the name is null when
        // there is no record.
        if ((dirtyFlags & 0x20L) != 0) {

                if (appInfo != null) {
                    // read appInfo.versionName
                    appInfoVersionName = appInfo.getVersionName();
                }


                // read !app.common.AppUtils.INSTANCE.isSystemPath(appInfo.versionName)
                androidBoolean = !app.common.AppUtils.INSTANCE.isSystemPath(appInfoVersionName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the check box shows only for a selected app passing the path check, the action row otherwise
            selectedGetAndroidBoolean = selectedGet ? androidBoolean : false;
            androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean1 = !selectedGetAndroidBoolean;
        }

        // The listeners and the touch-area setting depend on no variable, so they are applied only
        // on the full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nameText.setOnClickListener(mCallback2);
            this.sizeText.setOnClickListener(mCallback3);
            app.common.BindingAdapters.setExpandTouchArea(this.checkBox, "20");
        }
        if ((dirtyFlags & 0xbL) != 0) {
            app.common.BindingAdapters.setVisible(this.checkBox, selectedGetAndroidBoolean);
            app.common.BindingAdapters.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, appInfoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, selectedGetActionTextAndroidStringAnonymousArgumentAppSizeReadable1);
        }
    }

    /**
     * Source 2 (size text) calls showUninstallDialog and source 1 (name text) calls
     * uninstallSingle. A null handler drops the click, while a null record is passed through as
     * is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity.UninstallActionHandler listener = mListener;
        com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel.InstalledApp appInfo = mAppInfo;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.showUninstallDialog(appInfo);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.uninstallSingle(appInfo);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, which the invalidateAll call in the constructor then narrows to
     * 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
