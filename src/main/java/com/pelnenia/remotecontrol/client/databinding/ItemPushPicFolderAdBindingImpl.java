/*
 * Builds the ad picture-folder item binding by mapping layout view ids to slots of a bindings
 * array, then casting each slot to its typed field. The slot table decides which field each view
 * lands in. The constructor then clears the root's tag, tags the root and marks the binding dirty.
 * There are no variables and no observed fields, so a rebind does nothing beyond clearing the
 * dirty flag.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

public class ItemPushPicFolderAdBindingImpl extends ItemPushPicFolderAdBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to a slot. Slot 0 is left for the root LinearLayout, so the ids
    // take slots 1 to 6 and the array size passed to mapBindings is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231463, 1);
    sViewsWithIds.put(2131231464, 2);
    sViewsWithIds.put(2131231462, 3);
    sViewsWithIds.put(2131230807, 4);
    sViewsWithIds.put(2131230805, 5);
    sViewsWithIds.put(2131231217, 6);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public ItemPushPicFolderAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemPushPicFolderAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in field order: slot 5 is the ad view, 4 the card, 6 the title, 3 imageFirst,
    // 1 imageSecond and 2 imageThird.
    super(bindingComponent, root, 0, (SelfRenderAdView) bindings[5], (CardView) bindings[4], (TextView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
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
