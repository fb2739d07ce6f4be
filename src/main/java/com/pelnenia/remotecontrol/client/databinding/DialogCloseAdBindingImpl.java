/*
 * Binds the close-ad dialog layout and turns taps on a close icon and four item rows into calls on
 * an AdCloseDialog.ClickHandler. Every view is found through its binding tag, since no ids are
 * mapped. The constructor clears those tags, builds five click adapters numbered 1 to 5 and calls
 * invalidateAll, whose pass in executeBindings attaches the adapters once. Later clicks read
 * mClickHandler when they happen, so setClickHandler only marks bit 0x1 and notifies. mDirtyFlags
 * is read and written under synchronized(this).
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCloseAdBindingImpl extends DialogCloseAdBinding implements listener.ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all six slots from tagged views: slot 0 is the root
        // frame, slot 1 the close icon, and slots 2 to 5 the item rows.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView firstItemText;
    @NonNull
    public final android.widget.TextView secondItemText;
    @NonNull
    public final android.widget.TextView thirdItemText;
    @NonNull
    public final android.widget.TextView fourthItemText;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DialogCloseAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogCloseAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root and the four item rows are held in this class; only closeIcon is passed to
        // super.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.firstItemText = (android.widget.TextView) bindings[2];
        this.firstItemText.setTag(null);
        this.secondItemText = (android.widget.TextView) bindings[3];
        this.secondItemText.setTag(null);
        this.thirdItemText = (android.widget.TextView) bindings[4];
        this.thirdItemText.setTag(null);
        this.fourthItemText = (android.widget.TextView) bindings[5];
        this.fourthItemText.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new listener.ClickListenerAdapter(this, 4);
        mCallback5 = new listener.ClickListenerAdapter(this, 5);
        mCallback2 = new listener.ClickListenerAdapter(this, 2);
        mCallback3 = new listener.ClickListenerAdapter(this, 3);
        mCallback1 = new listener.ClickListenerAdapter(this, 1);
        // Replaces the all-ones start value with 0x2, so the first pass attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1, which executeBindings never reads.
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
        // 5 is the variable id of the click handler
        if (5 == variableId) {
            setClickHandler((com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog.ClickHandler) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets only bit 0x1; no listener is re-attached, because the handler is looked up at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observable fields passed to super.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter that runs during the pass leave its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Adapter 1 goes on closeIcon, and adapters 2 to 5 go on the item rows in order,
                // which is the numbering _internalCallbackOnClick switches on.
                this.firstItemText.setOnClickListener(mCallback2);
                this.secondItemText.setOnClickListener(mCallback3);
                this.thirdItemText.setOnClickListener(mCallback4);
                this.fourthItemText.setOnClickListener(mCallback5);
                this.closeIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads the handler once, so each case's null check and its call use the same handler.
        com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // The row index passed on is sourceId minus 2: firstItemText sends 2 and selects item 0,
        // while fourthItemText sends 5 and selects item 3. A tap on closeIcon sends 1. Unknown
        // ids, and any tap while the handler is null, do nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onOpenVipClick();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemSelected(0);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemSelected(1);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemSelected(2);
                }
                break;
            }
            case 5: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemSelected(3);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 click handler changed, 0x2 all bindings invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
