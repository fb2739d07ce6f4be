package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.ClickListenerAdapter;

/**
 * Routes clicks on the action icon back into this binding through a single listener object.
 */
public class ItemPushMusicBindingImpl extends ItemPushMusicBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon is found by id, in slot 4; slots 1 to 3 come from tagged views.
        sViewsWithIds.put(2131231462, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemPushMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 5: root in slot 0, title 1, subtitle 2, action icon 3, icon 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPushMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleView2 shows the item's subtitle and is the only bound view the base class does not
        // expose.
        this.titleView2 = (android.widget.TextView) bindings[2];
        this.titleView2.setTag(null);
        this.actionIconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, but here the handler is 0x1 and the item is 0x2, the
                // reverse of the file row.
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
        // Ids 23 for the handler and 19 for the item must match those the setters pass to
        // notifyPropertyChanged.
        if (23 == variableId) {
            setClickHandler((com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.MusicClickHandler) variable);
        }
        else if (19 == variableId) {
            setItem((com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.Music Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item bit 0x2, tested through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.MusicClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Handler bit 0x1; no mask in executeBindings tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass trigger another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.Music item = mItem;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;

        // 0x6 is item bit 0x2 plus full-rebind bit 0x4, so a change to the handler alone (0x1)
        // updates nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves both strings null, and both text views are set to null.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // The listener is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionIconView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current handler and item at click time, not the values from the last binding
        // pass.
        com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.MusicClickHandler clickHandler = mClickHandler;
        com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment.Music item = mItem;


        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler ignores the click; a null item is passed through as is.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onAction(item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
