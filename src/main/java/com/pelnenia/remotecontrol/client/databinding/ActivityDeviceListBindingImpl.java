/*
 * Binds the device-list screen to five variables. Three of them are observable fields, and one is
 * a view state whose four observable fields are tracked on their own. Setters and field-change
 * callbacks each set one bit in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears the flags and refreshes only the views whose mask overlaps them, re-registering the view
 * state's fields when the state may have been swapped. Clicks arrive two ways: through two
 * numbered ClickListenerAdapter callbacks, and through two cached listener objects that forward to
 * the current click handler.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.ui.activity.DeviceListActivity;

import listener.ClickListenerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight views found by id fill slots 13 to 20, after the root and tagged views in slots 0
        // to 12. All eight are handed to the superclass rather than bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231266, 13);
        sViewsWithIds.put(2131231267, 14);
        sViewsWithIds.put(2131233071, 15);
        sViewsWithIds.put(2131232889, 16);
        sViewsWithIds.put(2131231214, 17);
        sViewsWithIds.put(2131233178, 18);
        sViewsWithIds.put(2131231487, 19);
        sViewsWithIds.put(2131231471, 20);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayoutCompat mboundView12;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final FrameLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public ActivityDeviceListBindingImpl.PrimaryClickListener mAndroidViewViewOnClickListenerK;
    @Nullable
    public ActivityDeviceListBindingImpl.SecondaryClickListener mAndroidViewViewOnClickListenerL;

    public ActivityDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: 0 to 12 from tagged views and 13 to 20 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable local fields, ids 0 to 6, which match the cases of onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 7
            , (LinearLayoutCompat) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (AppCompatImageView) bindings[20]
            , (MagicIndicator) bindings[19]
            , (RecyclerView) bindings[16]
            , (LinearLayoutCompat) bindings[15]
            , (ViewPager2) bindings[18]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerAdapter(this, 2);
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask in executeBindings, so after this call every
                // view-setting block runs on the next bind.
                mDirtyFlags = 0x200L;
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
        // Any id not matched in this chain returns false, so the caller knows the variable was not
        // applied.
        if (27 == variableId) {
            setNameText((ObservableField<String>) variable);
        }
        else if (13 == variableId) {
            setDeviceViewModel((DeviceListActivity.ViewState) variable);
        }
        else if (26 == variableId) {
            setCollapsedFlag((ObservableField<Boolean>) variable);
        }
        else if (7 == variableId) {
            setClickHandler((DeviceListActivity.ClickHandler) variable);
        }
        else if (25 == variableId) {
            setLoadingFlag((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable DeviceListActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x100 forms mask 0x300 together with the initial bit, which rebuilds the two
            // cached click listeners and reattaches them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDeviceViewModel(@Nullable DeviceListActivity.ViewState DeviceViewModel) {
        // The view state itself is not observed; only its four fields are, and they are registered
        // in executeBindings.
        this.mDeviceViewModel = DeviceViewModel;
        synchronized(this) {
            // Bit 0x80 appears in all four view-state masks (0x281, 0x284, 0x290, 0x2c0), so a new
            // view state makes each of its fields be read again and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLoadingFlag(@Nullable ObservableField<Boolean> LoadingFlag) {
        // Moves observation from the old field to the new one under local id 5, so later changes
        // to its value reach onChangeLoadingFlag.
        updateRegistration(5, LoadingFlag);
        this.mLoadingFlag = LoadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setCollapsedFlag(@Nullable ObservableField<Boolean> CollapsedFlag) {
        // Registered under local id 3, so a later set() on the field lands in
        // onChangeCollapsedFlag and sets the same 0x8 bit as this setter.
        updateRegistration(3, CollapsedFlag);
        this.mCollapsedFlag = CollapsedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNameText(@Nullable ObservableField<String> NameText) {
        // Same pattern under local id 1: replacing the field and changing its value both set bit
        // 0x2.
        updateRegistration(1, NameText);
        this.mNameText = NameText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Ids 1, 3 and 5 come from the
        // setters, and ids 0, 2, 4 and 6 from the view-state fields registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceViewModelButtonField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDeviceViewModelHintField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCollapsedFlag((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeDeviceViewModelTitleField((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeLoadingFlag((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeDeviceViewModelSubtitleField((ObservableField<String>) object, fieldId);
        }
        // An unknown id reports false, meaning no rebind is needed.
        return false;
    }
    public final boolean onChangeDeviceViewModelButtonField(ObservableField<String> DeviceViewModelButtonField, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set(). Any other
        // property id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeviceViewModelHintField(ObservableField<String> DeviceViewModelHintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCollapsedFlag(ObservableField<Boolean> CollapsedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The title field holds a Boolean, unlike the other three view-state fields, and drives the
     * visibility of mboundView8 rather than a text.
     */
    public final boolean onChangeDeviceViewModelTitleField(ObservableField<Boolean> DeviceViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingFlag(ObservableField<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeviceViewModelSubtitleField(ObservableField<String> DeviceViewModelSubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a change that arrives during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Locals start as null or false. Each one is consumed only by a later block with the same
        // mask, so a read that is skipped is never used.
        ObservableField<String> deviceViewModelButtonField = null;
        ObservableField<String> nameText = mNameText;
        String nameTextGet = null;
        DeviceListActivity.ViewState deviceViewModel = mDeviceViewModel;
        ObservableField<Boolean> collapsedFlag = mCollapsedFlag;
        String deviceViewModelButtonFieldGet = null;
        ObservableField<String> deviceViewModelHintField = null;
        Boolean collapsedFlagGet = null;
        boolean collapsedFlagGetBoolean = false;
        boolean collapsedFlagGetBooleanBoolean = false;
        DeviceListActivity.ClickHandler clickHandler = mClickHandler;
        String deviceViewModelHintFieldGet = null;
        Boolean deviceViewModelTitleFieldGet = null;
        boolean deviceViewModelTitleFieldGetBoolean = false;
        ObservableField<Boolean> deviceViewModelTitleField = null;
        ObservableField<String> deviceViewModelSubtitleField = null;
        String deviceViewModelSubtitleFieldGet = null;
        ObservableField<Boolean> loadingFlag = mLoadingFlag;
        Boolean loadingFlagGet = null;
        boolean loadingFlagGetBoolean = false;
        ActivityDeviceListBindingImpl.PrimaryClickListener primaryClickListener = null;
        ActivityDeviceListBindingImpl.SecondaryClickListener secondaryClickListener = null;

        // Example: setNameText sets 0x2, and 0x2 & 0x202 is non-zero, so the text is read here and
        // written to mboundView3 below. A null field leaves nameTextGet null.
        if ((dirtyFlags & 0x202L) != 0) {

                if (nameText != null) {
                    // read nameText.get()
                    nameTextGet = nameText.get();
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {

                if (deviceViewModel != null) {
                    // read deviceViewModel.buttonField
                    deviceViewModelButtonField = deviceViewModel.getButtonField();
                }
                // Runs even when the view state or its field is null, so a field that was swapped
                // out is dropped from observation instead of staying registered.
                updateRegistration(0, deviceViewModelButtonField);


                if (deviceViewModelButtonField != null) {
                    // read deviceViewModel.buttonField.get()
                    deviceViewModelButtonFieldGet = deviceViewModelButtonField.get();
                }
        }
        if ((dirtyFlags & 0x284L) != 0) {


                if (deviceViewModel != null) {
                    // read deviceViewModel.hintField
                    deviceViewModelHintField = deviceViewModel.getHintField();
                }
                updateRegistration(2, deviceViewModelHintField);


                if (deviceViewModelHintField != null) {
                    // read deviceViewModel.hintField.get()
                    deviceViewModelHintFieldGet = deviceViewModelHintField.get();
                }
        }
        if ((dirtyFlags & 0x290L) != 0) {


                if (deviceViewModel != null) {
                    // read deviceViewModel.titleField
                    deviceViewModelTitleField = deviceViewModel.getTitleField();
                }
                updateRegistration(4, deviceViewModelTitleField);


                if (deviceViewModelTitleField != null) {
                    // read deviceViewModel.titleField.get()
                    deviceViewModelTitleFieldGet = deviceViewModelTitleField.get();
                }
                // read ViewDataBinding.safeUnbox(deviceViewModel.titleField.get())
                deviceViewModelTitleFieldGetBoolean = ViewDataBinding.safeUnbox(deviceViewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {


                if (deviceViewModel != null) {
                    // read deviceViewModel.subtitleField
                    deviceViewModelSubtitleField = deviceViewModel.getSubtitleField();
                }
                updateRegistration(6, deviceViewModelSubtitleField);


                if (deviceViewModelSubtitleField != null) {
                    // read deviceViewModel.subtitleField.get()
                    deviceViewModelSubtitleFieldGet = deviceViewModelSubtitleField.get();
                }
        }
        // Worked case: a collapsed value of true gives collapsedFlagGetBoolean true and its
        // negation false. mboundView1 is then deselected, mboundView5 gets setVisible(false) and
        // mboundView6 gets setVisible(true); a null value behaves like false.
        if ((dirtyFlags & 0x208L) != 0) {


                if (collapsedFlag != null) {
                    // read collapsedFlag.get()
                    collapsedFlagGet = collapsedFlag.get();
                }
                // read ViewDataBinding.safeUnbox(collapsedFlag.get())
                collapsedFlagGetBoolean = ViewDataBinding.safeUnbox(collapsedFlagGet);
                // read !ViewDataBinding.safeUnbox(collapsedFlag.get())
                collapsedFlagGetBooleanBoolean = !collapsedFlagGetBoolean;
        }
        // the click listeners are cached and reused while a click handler is set
        if ((dirtyFlags & 0x300L) != 0 && clickHandler != null) {
            // withHandler swaps the handler inside the kept listener objects, so a new click
            // handler changes where clicks go without new listeners being built. With a null
            // handler this block is skipped and both locals stay null.
            if (mAndroidViewViewOnClickListenerL == null) {
                mAndroidViewViewOnClickListenerL = new ActivityDeviceListBindingImpl.SecondaryClickListener();
            }
            secondaryClickListener = mAndroidViewViewOnClickListenerL.withHandler1(clickHandler);
            if (mAndroidViewViewOnClickListenerK == null) {
                mAndroidViewViewOnClickListenerK = new ActivityDeviceListBindingImpl.PrimaryClickListener();
            }
            primaryClickListener = mAndroidViewViewOnClickListenerK.withHandler0(clickHandler);
        }
        if ((dirtyFlags & 0x220L) != 0) {


                if (loadingFlag != null) {
                    // read loadingFlag.get()
                    loadingFlagGet = loadingFlag.get();
                }
                // read ViewDataBinding.safeUnbox(loadingFlag.get())
                loadingFlagGetBoolean = ViewDataBinding.safeUnbox(loadingFlagGet);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            BindingAdapters.setSelected(this.mboundView1, collapsedFlagGetBooleanBoolean);
            BindingAdapters.setVisible(this.mboundView5, collapsedFlagGetBooleanBoolean);
            BindingAdapters.setVisible(this.mboundView6, collapsedFlagGetBoolean);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, deviceViewModelButtonFieldGet);
        }
        // Listeners from the numbered adapters never change, so they are attached only when the
        // initial bit 0x200 is set.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // mboundView11 gets both the hint text and the adapter-2 click listener.
            TextViewBindingAdapter.setText(this.mboundView11, deviceViewModelHintFieldGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // With no click handler both listeners are null here, which removes any listener
                // an earlier bind set on these views.
                this.mboundView12.setOnClickListener(primaryClickListener);
                this.mboundView4.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, nameTextGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapters.setVisible(this.mboundView7, loadingFlagGetBoolean);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            BindingAdapters.setVisible(this.mboundView8, deviceViewModelTitleFieldGetBoolean);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, deviceViewModelSubtitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The numbers match the adapters built in the constructor: 2 runs the view state's invoke
        // and 1 runs the handler's closeScreen. Either does nothing while its variable is unset.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // deviceViewModel
                DeviceListActivity.ViewState deviceViewModel = mDeviceViewModel;
                // deviceViewModel != null
                boolean deviceViewModelJavaLangObjectNull = false;
                // deviceViewModel
                deviceViewModelJavaLangObjectNull = (deviceViewModel) != (null);
                if (deviceViewModelJavaLangObjectNull) {
                    deviceViewModel.invoke();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                DeviceListActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.closeScreen();
                }
                break;
            }
        }
    }
    /**
     * Forwards clicks on mboundView12 to onHelpClick. withHandler0 stores the handler and returns
     * this object, or returns null when given null.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        public DeviceListActivity.ClickHandler value;
        public ActivityDeviceListBindingImpl.PrimaryClickListener withHandler0(DeviceListActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever withHandler0 last stored. The object is shared across binds, so a
            // later withHandler0 call redirects clicks already routed here.
            this.value.onHelpClick(arg0);
        }
    }
    /**
     * Same shape as PrimaryClickListener, but it forwards to onHideBottomClick and is attached to
     * mboundView4.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        public DeviceListActivity.ClickHandler value;
        public ActivityDeviceListBindingImpl.SecondaryClickListener withHandler1(DeviceListActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideBottomClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceViewModel.buttonField
        flag 1 (0x2L): nameText
        flag 2 (0x4L): deviceViewModel.hintField
        flag 3 (0x8L): collapsedFlag
        flag 4 (0x10L): deviceViewModel.titleField
        flag 5 (0x20L): loadingFlag
        flag 6 (0x40L): deviceViewModel.subtitleField
        flag 7 (0x80L): deviceViewModel
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): null
    flag mapping end*/
}
