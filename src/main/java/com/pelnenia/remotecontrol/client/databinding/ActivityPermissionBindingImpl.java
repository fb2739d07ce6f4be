/*
 * Binds a StoragePermissionHolder to a label and a clickable row. setState stores the holder and
 * sets dirty bit 0x2, and invalidateAll sets 0x4. The holder's storage flag is an
 * ObservableField<Boolean> registered in observer slot 0 during executeBindings; a change on it
 * sets 0x1 through onStateChanged. executeBindings re-reads the flag when any of the three bits is
 * set and picks the label's text and color from it, but attaches the click listener only on the
 * 0x4 pass; clicks reach _internalCallbackOnClick, which calls the holder's
 * requestStoragePermission.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.suke.widget.SwitchButton;
import com.pelnenia.remotecontrol.client.ui.activity.PermissionActivity;

import listener.ClickListenerAdapter;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding implements ClickListenerAdapter.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the switch is looked up by id; the row and the label reach slots 1 and 2 through their
    // own tags, and slot 0 is the root.
    sViewsWithIds.put(2131231261, 3);
  }

  // views
  @NonNull
  public final LinearLayoutCompat rootLayout;
  @NonNull
  public final LinearLayout actionRow;
  @NonNull
  public final TextView labelText;

  // listeners
  @Nullable
  public final View.OnClickListener clickListener;

  public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root, row, label and switch.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved for the holder's storage flag, which executeBindings
    // registers, not setState.
    super(bindingComponent, root, 1
        , (SwitchButton) bindings[3]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.actionRow = (LinearLayout) bindings[1];
    this.actionRow.setTag(null);
    this.labelText = (TextView) bindings[2];
    this.labelText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListenerAdapter(this, 1);
    // The click adapter created just above must exist before this call, since the 0x4 pass it
    // schedules attaches that adapter to the row; the 1 given to the adapter comes back as
    // sourceId on each click.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and the only bit that attaches the click listener.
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
    // 16 is the id of the state variable; other ids return false.
    if (16 == variableId) {
      setState((PermissionActivity.StoragePermissionHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(@Nullable PermissionActivity.StoragePermissionHolder State) {
    // The holder itself is not observed, unlike its storage flag, so replacing the holder needs a
    // new setState call.
    this.mState = State;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch the storage flag from the new holder and move the
      // registration to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 holds whichever storage flag executeBindings registered last.
    switch (localFieldId) {
      case 0 :
        return onStateChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onStateChanged(ObservableField<Boolean> state, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-value change that ObservableField.set reports; returning true lets
      // the base class schedule the rebind.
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
    synchronized(this) {
        // Copy and clear under the lock, so a flag change during the pass queues another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<Boolean> stateStorageFlagGet = null;
    PermissionActivity.StoragePermissionHolder state = mState;
    int labelTextAndroidColorLabelTextColorAndroidColorBlackLabelTextColorAndroidColorRed = 0;
    String labelTextAndroidStringStateGetStorageFlagYesAllowStorageAccessAllowStorageAccess = null;
    boolean stateStorageFlagGetGet = false;

    if ((dirtyFlags & 0x7L) != 0) {

            // With a null holder the flag stays null; registering null below drops any earlier
            // listener, and the unboxed value is false.
            if (state != null) {
                  stateStorageFlagGet = state.getStorageFlag();
            }
            // Registration is redone on every pass, so if the holder returns a different field
            // object, that object is observed in place of the old one.
            updateRegistration(0, stateStorageFlagGet);
            stateStorageFlagGetGet = ViewDataBinding.safeUnbox((stateStorageFlagGet != null) ? stateStorageFlagGet.get() : null);


            if((dirtyFlags & 0x7L) != 0) {
              if(stateStorageFlagGetGet) {
                      dirtyFlags |= 0x10L;
                      dirtyFlags |= 0x40L;
              }
              else {
                      dirtyFlags |= 0x8L;
                      dirtyFlags |= 0x20L;
              }
            }
                // True picks the first color resource and false the second, read through the
                // label's context.
                labelTextAndroidColorLabelTextColorAndroidColorBlackLabelTextColorAndroidColorRed = getColorFromResource(labelText, stateStorageFlagGetGet ? 2131034194 : 2131034196);
                // The text follows the same boolean, so color and string always switch together.
                labelTextAndroidStringStateGetStorageFlagYesAllowStorageAccessAllowStorageAccess = labelText.getResources().getString(stateStorageFlagGetGet ? 2131886124 : 2131886446);
    }
    // Only the invalidate-all pass sets the listener; the listener object is final, so later
    // passes skip this step.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionRow.setOnClickListener(clickListener);
    }
    // Any of the three bits refreshes the label; for example, a flag flip (0x1) updates text and
    // color but leaves the listener alone.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, labelTextAndroidStringStateGetStorageFlagYesAllowStorageAccessAllowStorageAccess);
      this.labelText.setTextColor(labelTextAndroidColorLabelTextColorAndroidColorBlackLabelTextColorAndroidColorRed);
    }
  }

  /**
   * sourceId is not checked, because the row is the only view given this adapter.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    PermissionActivity.StoragePermissionHolder state = mState;
    boolean stateJavaLangObjectNull = (state) != (null);
    // Clicks before setState, or after a null holder is set, do nothing.
    if (stateJavaLangObjectNull) {
        state.requestStoragePermission();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
