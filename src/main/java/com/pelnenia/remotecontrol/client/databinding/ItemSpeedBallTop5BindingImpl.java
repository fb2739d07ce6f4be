/*
 * Builds the top-five entry binding. Three view ids map to slots 1 to 3, and mapBindings fills a
 * four-slot array with the root LinearLayoutCompat at slot 0. The constructor then casts the slots
 * into the icon, label and value fields. No data is bound, so executeBindings just clears the
 * dirty flag, and hasPendingBindings is true only until that happens.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.loader.R;

public class ItemSpeedBallTop5BindingImpl extends ItemSpeedBallTop5Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231462, 1);
    // This slot is keyed by R.id.title from the imported androidx.loader R class, while the other
    // two keys are literal ids.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(2131232980, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayoutCompat mboundView0;

  public ItemSpeedBallTop5BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemSpeedBallTop5BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts cross the table's order: slot 2, keyed by R.id.title, becomes valueView, slot 3
    // becomes labelView, and slot 1 is the icon.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
