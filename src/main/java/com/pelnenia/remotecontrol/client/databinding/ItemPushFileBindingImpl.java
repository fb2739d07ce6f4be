package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.AppUtils;
import app.common.BindingAdapters;

import listener.ClickListenerAdapter;

/**
 * Implements the click-handler interface so that one listener object routes title clicks back into
 * this binding.
 */
public class ItemPushFileBindingImpl extends ItemPushFileBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemPushFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 6 with no id table: the root is in slot 0 and five tagged views fill slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemPushFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: icon 1, date 2, size 3, name 4, title 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.sizeText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        // mCallback1 is created before this call so the first binding pass has a listener to
        // attach to the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; on its own it still matches both the 0x5 and the 0x4
                // masks in executeBindings.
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
        // Ids 12 and 23 must match those the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            setItem((com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileItem) variable);
        }
        else if (23 == variableId) {
            setClickHandler((com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileItem Item) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item, and executeBindings tests it through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileActionHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 marks the handler; no mask in executeBindings tests it, because the handler
            // is read only in the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName2 = null;
        java.lang.String itemPath = null;
        long itemSize = 0L;
        java.lang.String itemName = null;
        com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileItem item = mItem;
        java.lang.String appUtilsINSTANCEFormatShortSizeItemSize = null;

        // 0x5 is item bit 0x1 plus full-rebind bit 0x4, so a change to the handler alone (0x2)
        // skips every view update.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null and the size stays 0, which is still
                // passed to formatShortSize below.
                if (item != null) {
                    // read item.name2
                    itemName2 = item.getName2();
                    // read item.path
                    itemPath = item.getPath();
                    // read item.size
                    itemSize = item.getSize();
                    // read item.displayText
                    itemName = item.getDisplayText();
                }


                // read AppUtils.INSTANCE.formatShortSize(itemSize)
                appUtilsINSTANCEFormatShortSizeItemSize = AppUtils.INSTANCE.formatShortSize(itemSize);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon URL comes from the item's display text, the name view shows the path and
            // the date view shows name2.
            BindingAdapters.setImageUrl(this.icon, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, appUtilsINSTANCEFormatShortSizeItemSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemName2);
        }
        // The listener is final, so it is attached only on a full rebind, never on an item or
        // handler change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current item and handler at click time; sourceId is ignored because only
        // listener id 1 exists.
        com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileItem item = mItem;
        com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileActionHandler clickHandler = mClickHandler;


        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the click a no-op; a null item is passed on as is.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onAction(item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
