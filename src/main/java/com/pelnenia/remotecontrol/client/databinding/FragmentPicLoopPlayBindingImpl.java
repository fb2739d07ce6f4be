/*
 * Binds the picture-loop play layout to an AutoPlayController. Clicking clickLayout toggles the
 * controller, and the icon, title text and title colour follow the controller's playing-state
 * field. setViewModel and the field watcher set bits in mDirtyFlags; executeBindings snapshots and
 * clears those bits under the lock, then reads the state, re-registers the watcher on slot 0 and
 * pushes the chosen resources to the views. The click listener is attached only on a full rebind,
 * while the other views refresh on any of the three bits.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.R;
import com.pelnenia.remotecontrol.client.ui.fragment.PushPicLoopFragment;

import listener.ClickListenerAdapter;

public class FragmentPicLoopPlayBindingImpl extends FragmentPicLoopPlayBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view pager is looked up by id, at slot 4. Slot 0 is the root and slots 1 to 3
        // are the views the constructor casts below, so the array needs 5 entries.
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout clickLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentPicLoopPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentPicLoopPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for the playing-state
        // field.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // mViewModel is read at click time, so a later setViewModel takes effect without
        // reattaching the listener. With no controller set, the click does nothing.
        PushPicLoopFragment.AutoPlayController viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.toggle();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. That bit makes executeBindings both refresh the
                // views and attach the click listener.
                mDirtyFlags = 0x4L;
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
        // Only variable id 20 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (20 == variableId) {
            setViewModel((com.pelnenia.remotecontrol.client.ui.fragment.PushPicLoopFragment.AutoPlayController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.PushPicLoopFragment.AutoPlayController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the playing state from the new
            // controller. It leaves the click listener alone, since that listener reaches the
            // controller through mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayingState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPlayingState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlayingState, int fieldId) {
        // Only fieldId 0 marks the state dirty and returns true; other ids return false and cause
        // no refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a bit set while this run is
            // under way stays set for the next run rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushPicLoopFragment.AutoPlayController viewModel = mViewModel;
        ObservableField<Boolean> viewModelPlayingState = null;
        boolean playing = false;
        int iconRes = 0;
        String titleString = null;
        int titleColor = 0;

        // Example: after setViewModel on a controller whose state holds true, dirtyFlags is 0x2.
        // This test passes, playing is true, and the first id of each pair below is used. The 0x4
        // test fails, so the listener is not touched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelPlayingState = viewModel.getPlayingState();
                }
                // Points observable slot 0 at the current controller's field, so that field is the
                // one whose changes reach onFieldChange. With no controller, null is registered.
                updateRegistration(0, viewModelPlayingState);

                // safeUnbox turns a null Boolean into false. A missing controller, a missing field
                // or an unset value therefore all select the not-playing resources.
                playing = ViewDataBinding.safeUnbox(viewModelPlayingState != null ? viewModelPlayingState.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(playing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // icon, text and colour resources switch with the playing state
                iconRes = playing ? 2131624089 : 2131624088;
                titleString = titleText.getResources().getString(playing ? 2131886770 : 2131886771);
                titleColor = ViewDataBinding.getColorFromResource(titleText, playing ? 2131034209 : 2131034196);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only on a full rebind; the same listener object is attached each time.
            this.clickLayout.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the read above, so the views are written only when the values were
        // just computed, never with the zero and null defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImageResId(this.iconImage, iconRes);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.titleText.setTextColor(titleColor);
        }
    }
    // dirty flags: 0x1 playing state, 0x2 view model, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
