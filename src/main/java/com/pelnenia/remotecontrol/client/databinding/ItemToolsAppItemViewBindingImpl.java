/*
 * Binds one installed app to its list row. setItem and setListener store values and set dirty
 * bits, and executeBindings reads the app's label and selected state into the title and a
 * selection mark. Clicks and long clicks on the image go through two callback objects that call
 * back into onItemClick and onItemLongClick, which forward to the listener along with the current
 * item. The dirty bits are 0x1 for the item, 0x2 for the listener and 0x4 for a full rebind, each
 * changed while synchronized on the binding.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment;
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel;

import listener.ClickListenerAdapter;
import listener.LongClickActions;

public class ItemToolsAppItemViewBindingImpl extends ItemToolsAppItemViewBinding implements ClickListenerAdapter.ClickHandler, LongClickActions.LongClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings fills the four slots only from the views' binding tags; the
    // constructor clears each tag afterwards.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final ImageView mboundView3;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  @Nullable
  public final android.view.View.OnLongClickListener mCallback2;

  public ItemToolsAppItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemToolsAppItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the app image, 2 the title, 3 the selection mark and 0 the root RelativeLayout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.itemImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.itemTitle.setTag(null);
    setRootTag(root);
    // Both callbacks are built before invalidateAll, so they already exist when the first full
    // pass attaches them. The handlers ignore their position argument.
    mCallback2 = new LongClickActions(this, 2);
    mCallback1 = new ClickListenerAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 alone drives both branches of executeBindings, since it matches the 0x4 check
            // and the 0x5 mask.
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
      // Id 17 goes to setItem and id 7 to setListener, and any other id returns false. A value of
      // the wrong type throws ClassCastException at the cast.
      if (17 == variableId) {
            setItem((DeviceViewModel.InstalledApp) variable);
        }
        else if (7 == variableId) {
            setListener((ToolsFragment.ToolsClickHandler) variable);
        }
        else {
            variableSet = false;
        }

    return variableSet;
  }

  @Override
  public void setItem(@Nullable DeviceViewModel.InstalledApp Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable ToolsFragment.ToolsClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Setting only this bit leaves executeBindings nothing to do, because neither 0x5 nor 0x4
      // matches. The handlers read mListener at click time, so a new listener still takes effect.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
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
      // Flags are copied and cleared under the lock, so a setter running during this pass sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceViewModel.InstalledApp item = mItem;
    java.lang.String itemLabel = null;
    boolean itemSelected = false;

    // 0x5 covers an item change (0x1) or a full rebind (0x4). For example, after setItem alone the
    // flags are 0x1, so the title and mark update while the click listeners stay as attached. With
    // a null item, the label stays null and selected stays false.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
          // read item.label
          itemLabel = item.getLabel();
          // read item.selected
          itemSelected = item.isSelected();
        }
    }
    // Listeners are attached only on a full rebind, since the callback objects never change after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.itemImage.setOnClickListener(mCallback1);
      this.itemImage.setOnLongClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The mark's visibility follows the item's selected flag through BindingAdapters.setVisible.
      BindingAdapters.setVisible(this.mboundView3, itemSelected);
      TextViewBindingAdapter.setText(this.itemTitle, itemLabel);
    }
  }

  @Override
  public final boolean onItemLongClick(int position, android.view.View callbackArg_0) {

    boolean listenerListenerToolsFragmentToolsClickHandlerJavaLangObjectNullItem = false;
      ToolsFragment.ToolsClickHandler listener = mListener;
      boolean listenerJavaLangObjectNull = false;
      DeviceViewModel.InstalledApp item = mItem;

      // Returns false when no listener is set, and otherwise whatever onAppLongClick returns. The
      // item may be null and is passed through as is.
      listenerJavaLangObjectNull = (listener) != (null);
      if (listenerJavaLangObjectNull) {
        listenerListenerToolsFragmentToolsClickHandlerJavaLangObjectNullItem = listener.onAppLongClick(callbackArg_0, item);
      }
    return listenerListenerToolsFragmentToolsClickHandlerJavaLangObjectNullItem;

  }

  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {

    ToolsFragment.ToolsClickHandler listener = mListener;
    DeviceViewModel.InstalledApp item = mItem;
    boolean listenerJavaLangObjectNull = false;

    // Without a listener the click is dropped. Otherwise the clicked view is passed along with the
    // item held at click time.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.onAppClick(callbackArg_0, item);
    }
  }
}
