/*
 * Fills ActivityDpadModelBinding by scanning the inflated layout once. mapBindings walks the root
 * view and places each view whose id is listed in sViewsWithIds at that view's slot; the second
 * constructor then casts those slots into the typed fields. The layout has no variables, so the
 * dirty flag only records that a pass is pending, and executeBindings just clears it.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityDpadModelBindingImpl extends ActivityDpadModelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each entry maps a view id to its slot in the bindings array; slot 0 is taken by the root, so
    // these start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131233178, 1);
    sViewsWithIds.put(2131232746, 2);
    sViewsWithIds.put(2131232747, 3);
    sViewsWithIds.put(2131232748, 4);
    sViewsWithIds.put(2131231487, 5);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityDpadModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count: the root plus the five listed ids; it must cover the highest index cast
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityDpadModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from field order, so the pager comes from slot 1 and the indicator from
    // slot 5; changing an entry in sViewsWithIds means changing the matching cast here.
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ViewPager2) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // After the root's tag is cleared, setRootTag attaches this binding to the root so it can be
    // found from the view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used here, standing for a full rebind; it replaces the field's initial
        // all-ones value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings first runs, because mDirtyFlags starts all-ones
   * and invalidateAll then sets it to 0x1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts any variable id and returns true while storing nothing, since the layout declares no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered (local field count 0), so no change reaches this method.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound; clearing the flags under the lock is what lets hasPendingBindings return
   * false again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
