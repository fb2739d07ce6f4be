/*
 * Drives a toolbar and content area from a BaseActivity.ToolbarState made of ObservableFields. In
 * mDirtyFlags, bits 1 to 256 stand for the nine observed fields in slots 0 to 8, bit 512 for a new
 * state object and bit 1024 for a full rebind. setData, invalidateAll and the onChangeField
 * methods set bits; executeBindings takes and clears them, re-reads and re-registers only the
 * fields whose mask matches, and pushes their values into the views through BindingAdapters.
 * Clicks from four ClickListenerAdapter instances come back through handleClick, which forwards
 * them to the current state.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.R;
import com.pelnenia.remotecontrol.client.ui.activity.BaseActivity;

import listener.ClickListenerAdapter;

public class ActivityBaseBindingImpl extends ActivityBaseBinding implements ClickListenerAdapter.Listener {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per observed field slot plus bits 512 and 1024; 2047 covers all eleven.
     */
    public long mDirtyFlags;
    /**
     * Each adapter is built with this binding and an id from 1 to 4 that handleClick switches on;
     * mboundView5 carries id 2 and is attached to titleText.
     */
    @Nullable
    public final View.OnClickListener mboundView1;
    @Nullable
    public final View.OnClickListener mboundView3;
    @Nullable
    public final View.OnClickListener mboundView4;
    @Nullable
    public final View.OnClickListener mboundView5;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131232947, 8);
        sViewsWithIds.put(R.id.content, 9);
    }

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Ten view slots: 0 is the root, 1 the content layout, 2 the left icon, 3 the subtitle, 4
        // the title, 5 and 6 the right icons, 7 the toolbar container, 8 and 9 the mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public ActivityBaseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 9 passed on is the number of observable slots, matching the indices 0 to 8 given to
        // updateRegistration.
        super(dataBindingComponent, view, 9, (ConstraintLayout) objArr[1], (FrameLayout) objArr[9], (ImageView) objArr[2], (ImageView) objArr[5], (ImageView) objArr[6], (TextView) objArr[4], (EditText) objArr[8], (LinearLayout) objArr[7], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.rightIcon1.setTag(null);
        this.rightIcon2.setTag(null);
        this.titleText.setTag(null);
        this.toolbarContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Adapters are created after the views are set up and before invalidateAll, so the first
        // executeBindings finds them ready to attach.
        this.mboundView3 = new ClickListenerAdapter(this, 3);
        this.mboundView1 = new ClickListenerAdapter(this, 1);
        this.mboundView4 = new ClickListenerAdapter(this, 4);
        this.mboundView5 = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 alone matches every mask below, since each mask includes it, so all views and
            // the click listeners are bound.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 2 maps to setData; the same id is passed to notifyPropertyChanged.
        if (2 != i) {
            return false;
        }
        setData((BaseActivity.ToolbarState) obj);
        return true;
    }

    @Override
    public void setData(@Nullable BaseActivity.ToolbarState toolbarState) {
        this.data = toolbarState;
        synchronized (this) {
            // Bit 512 is part of every field mask, so a new state re-reads and re-registers all
            // nine fields.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and zeroed under the lock; a field change during this pass sets a
            // fresh bit for the next rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseActivity.ToolbarState state = this.data;
        int background;
        int subtitleColor;
        boolean contentVisible;
        int leftIconRes;
        boolean leftIconVisible;
        boolean toolbarVisible;
        int rightIcon1Res;
        boolean rightIcon1Visible;
        String subtitle;
        String title;
        int rightIcon2Res;
        boolean rightIcon2Visible;
        // With no bit set, every value keeps its zero, false or null default and no view is
        // touched.
        if ((j & 2047) != 0) {
            // 1537 is 1 + 512 + 1024: the status bar field changed, the state was replaced, or
            // everything was invalidated.
            if ((j & 1537) != 0) {
                ObservableField<Integer> field = state != null ? state.getStatusBarColor() : null;
                // updateRegistration attaches a change listener to this field in slot 0 and
                // replaces any earlier field there; a null field drops the listener.
                updateRegistration(0, field);
                // safeUnbox turns a null state, field or value into 0, which then reaches
                // setBackground.
                background = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                background = 0;
            }
            if ((j & 1538) != 0) {
                ObservableField<Integer> field = state != null ? state.getTitleColor() : null;
                updateRegistration(1, field);
                subtitleColor = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                subtitleColor = 0;
            }
            if ((j & 1540) != 0) {
                // Slots 2 and 4 both read getToolbarVisible; slot 2's value drives the content
                // layout's visibility and slot 4's the toolbar container's.
                ObservableField<Boolean> field = state != null ? state.getToolbarVisible() : null;
                updateRegistration(2, field);
                contentVisible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                contentVisible = false;
            }
            if ((j & 1544) != 0) {
                ObservableField<Integer> field = state != null ? state.getNavIconRes() : null;
                updateRegistration(3, field);
                leftIconRes = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                // An icon is shown only for a non-zero resource; for example, a null nav icon
                // unboxes to 0, so leftIconVisible is false.
                leftIconVisible = leftIconRes != 0;
            } else {
                leftIconRes = 0;
                leftIconVisible = false;
            }
            if ((j & 1552) != 0) {
                ObservableField<Boolean> field = state != null ? state.getToolbarVisible() : null;
                updateRegistration(4, field);
                toolbarVisible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                toolbarVisible = false;
            }
            if ((j & 1568) != 0) {
                ObservableField<Integer> field = state != null ? state.getMenuIconRes() : null;
                updateRegistration(5, field);
                rightIcon1Res = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                rightIcon1Visible = rightIcon1Res != 0;
            } else {
                rightIcon1Res = 0;
                rightIcon1Visible = false;
            }
            if ((j & 1600) != 0) {
                ObservableField<String> field = state != null ? state.getSubtitle() : null;
                updateRegistration(6, field);
                // Strings are not unboxed, so a missing state or field leaves subtitle null.
                subtitle = field != null ? field.get() : null;
            } else {
                subtitle = null;
            }
            if ((j & 1664) != 0) {
                ObservableField<String> field = state != null ? state.getTitleText() : null;
                updateRegistration(7, field);
                title = field != null ? field.get() : null;
            } else {
                title = null;
            }
            if ((j & 1792) != 0) {
                ObservableField<Integer> field = state != null ? state.getExtraIconRes() : null;
                updateRegistration(8, field);
                rightIcon2Res = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                rightIcon2Visible = rightIcon2Res != 0;
            } else {
                rightIcon2Res = 0;
                rightIcon2Visible = false;
            }
        } else {
            rightIcon2Res = 0;
            rightIcon2Visible = false;
            subtitleColor = 0;
            title = null;
            contentVisible = false;
            subtitle = null;
            leftIconRes = 0;
            leftIconVisible = false;
            background = 0;
            toolbarVisible = false;
            rightIcon1Res = 0;
            rightIcon1Visible = false;
        }
        if ((j & 1537) != 0) {
            BindingAdapters.setBackground(this.contentLayout, background);
        }
        if ((j & 1540) != 0) {
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
        }
        // Click listeners depend only on bit 1024, so they are attached on the first bind and
        // after invalidateAll, never on field or state changes.
        if ((j & 1024) != 0) {
            this.leftIcon.setOnClickListener(this.mboundView1);
            this.rightIcon1.setOnClickListener(this.mboundView3);
            this.rightIcon2.setOnClickListener(this.mboundView4);
            this.titleText.setOnClickListener(this.mboundView5);
        }
        if ((j & 1544) != 0) {
            BindingAdapters.setImageResId(this.leftIcon, leftIconRes);
            BindingAdapters.setVisible(this.leftIcon, leftIconVisible);
        }
        if ((j & 1568) != 0) {
            BindingAdapters.setImageResId(this.rightIcon1, rightIcon1Res);
            BindingAdapters.setVisible(this.rightIcon1, rightIcon1Visible);
        }
        if ((j & 1792) != 0) {
            BindingAdapters.setImageResId(this.rightIcon2, rightIcon2Res);
            BindingAdapters.setVisible(this.rightIcon2, rightIcon2Visible);
        }
        // Example: a title change sets bit 128 through onChangeField7; 128 & 1664 is non-zero, so
        // only this text is updated while the other blocks are skipped.
        if ((j & 1664) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 1552) != 0) {
            BindingAdapters.setVisible(this.toolbarContainer, toolbarVisible);
        }
        if ((j & 1600) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((j & 1538) != 0) {
            // The value from the getTitleColor slot is applied to the title text's color.
            this.titleText.setTextColor(subtitleColor);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        boolean z = false;
        if (i == 1) {
            BaseActivity.ToolbarState state = this.data;
            if (state != null) {
                z = true;
            }
            if (z) {
                state.dispatchLeftClick();
            }
        } else if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    BaseActivity.ToolbarState state = this.data;
                    if (state != null) {
                        z = true;
                    }
                    if (z) {
                        state.dispatchRightClick2();
                    }
                }
            } else {
                BaseActivity.ToolbarState state = this.data;
                if (state != null) {
                    z = true;
                }
                if (z) {
                    state.dispatchRightClick();
                }
            }
        } else {
            BaseActivity.ToolbarState state = this.data;
            if (state != null) {
                z = true;
            }
            if (z) {
                state.dispatchRightClick();
            }
        }
    }

    /**
     * Each onChangeField method marks its own slot's bit only for property id 0 and returns true;
     * other ids leave the flags alone and return false.
     */
    public final boolean onChangeField0(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField1(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(ObservableField<Boolean> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField3(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField4(ObservableField<Boolean> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField5(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField6(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField7(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField8(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes a change by observable slot index to the method that owns that slot's bit;
        // unknown slots return false.
        switch (i) {
            case 0:
                return onChangeField0((ObservableField) obj, i2);
            case 1:
                return onChangeField1((ObservableField) obj, i2);
            case 2:
                return onChangeField2((ObservableField) obj, i2);
            case 3:
                return onChangeField3((ObservableField) obj, i2);
            case 4:
                return onChangeField4((ObservableField) obj, i2);
            case 5:
                return onChangeField5((ObservableField) obj, i2);
            case 6:
                return onChangeField6((ObservableField) obj, i2);
            case 7:
                return onChangeField7((ObservableField) obj, i2);
            case 8:
                return onChangeField8((ObservableField) obj, i2);
            default:
                return false;
        }
    }
}
