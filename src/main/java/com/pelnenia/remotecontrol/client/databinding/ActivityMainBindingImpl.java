/*
 * Keeps the main screen's status text and icon in step with an ObservableField<Boolean>. setState
 * registers the field in observer slot 0 and sets dirty bit 0x1. A later change on the field sets
 * the same bit through onFieldChange and onStateChanged, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock; if either bit is set, it picks one of
 * two strings and one of two images from the unboxed state and applies them.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not listed here: mapBindings finds the status text and icon image through
    // their own tags, which the constructor clears.
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(2131232813, 4);
    sViewsWithIds.put(2131231361, 5);
    sViewsWithIds.put(2131231339, 6);
    sViewsWithIds.put(2131231340, 7);
    sViewsWithIds.put(2131231407, 8);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final ImageView iconImage;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root, the two tagged views and the six listed ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, used for the state; slot order differs from field order,
    // so the bottom navigation comes from slot 4 and the container from slot 8.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (CardView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[8]
        , (BottomNavigationView) bindings[4]
        );
    // The status text and icon image are the views that executeBindings writes to, so their lookup
    // tags are cleared once they are captured.
    this.statusText.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (ImageView) bindings[1];
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; with the state bit 0x1 it makes up the 0x3 mask tested in
        // executeBindings.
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
    // 9 is the id of the state variable; any other id is refused with false.
    if (9 == variableId) {
      setState((ObservableField<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(@Nullable ObservableField<Boolean> State) {
    // Moves observer slot 0 from the old field to the new one, so changes on the old holder stop
    // reaching this binding; passing null only drops the old listener.
    updateRegistration(0, State);
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 9 before scheduling the rebind that will read the new holder.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, the state field.
    switch (localFieldId) {
      case 0 :
        return onStateChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onStateChanged(ObservableField<Boolean> state, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole value changed, as ObservableField.set reports; setting bit 0x1
      // and returning true lets the base class schedule a rebind.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<Boolean> state = mState;
    String statusTextAndroidStringStateGetStateYesStatusServerRunningStatusServerStopped = null;
    int iconImageIconStateGetStateYesIcStartedIcStopped = 0;
    boolean jaGetState = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null holder or a null value unboxes to false, so before setState is called the second
        // choice of each pair below is shown.
        jaGetState = ViewDataBinding.safeUnbox(state != null ? state.get() : null);
        if((dirtyFlags & 0x3L) != 0) {
          if(jaGetState) {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x10L;
          }
        }
            // True picks the first string resource and false the second, read through the status
            // text's resources; the image choice below follows the same state.
            statusTextAndroidStringStateGetStateYesStatusServerRunningStatusServerStopped = statusText.getResources().getString(jaGetState ? 2131886345 : 2131886342);
            // The chosen drawable id is applied through BindingAdapters.setImageResId, not set on
            // the view directly.
            iconImageIconStateGetStateYesIcStartedIcStopped = jaGetState ? 2131623985 : 2131624011;
    }
    // Views are touched only when bit 0x1 or 0x2 was set; for example, flags 0x1 after setState
    // update both views, while flags 0 leave them as they were.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringStateGetStateYesStatusServerRunningStatusServerStopped);
      BindingAdapters.setImageResId(this.iconImage, iconImageIconStateGetStateYesIcStartedIcStopped);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
