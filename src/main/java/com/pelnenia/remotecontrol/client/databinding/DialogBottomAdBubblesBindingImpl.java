/*
 * Binds the bottom ad bubbles dialog layout. mapBindings fills seventeen slots, the constructor
 * hands most of them to the superclass and builds six click callbacks, and executeBindings
 * attaches those callbacks to six views on a full rebind. A click reaches handleClick with its
 * callback number and calls a method on the dialog set at that moment, so replacing the dialog
 * needs no listener change. mDirtyFlags is taken and cleared under the object lock; bit 0x1 marks
 * a new dialog and bit 0x2 a full rebind.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnenia.remotecontrol.client.R;

import listener.ClickListenerAdapter;

public class DialogBottomAdBubblesBindingImpl extends DialogBottomAdBubblesBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 7 to 16. Slots 0 to 6 are the root and the views tagged in
        // the layout for binding.
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.lt_center, 8);
        sViewsWithIds.put(R.id.text_three, 9);
        sViewsWithIds.put(R.id.first_row, 10);
        sViewsWithIds.put(R.id.text_five, 11);
        sViewsWithIds.put(R.id.text_four, 12);
        sViewsWithIds.put(R.id.second_row, 13);
        sViewsWithIds.put(R.id.text_six, 14);
        sViewsWithIds.put(R.id.text_seven, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomRow;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public DialogBottomAdBubblesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 17 covers indices 0 to 16, and the highest index, 16, is the progress bar
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogBottomAdBubblesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order, so each index must
        // match the parameter in its position.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelnenia.remotecontrol.client.widget.AnimatedStepProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find these views, now that the views are
        // stored.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.firstIcon.setTag(null);
        // bottomRow has no superclass field, so it is kept here. It takes slot 1 and the bubbles
        // callback.
        this.bottomRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.bottomRow.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback6 = new ClickListenerAdapter(this, 6);
        mCallback4 = new ClickListenerAdapter(this, 4);
        mCallback5 = new ClickListenerAdapter(this, 5);
        mCallback2 = new ClickListenerAdapter(this, 2);
        mCallback3 = new ClickListenerAdapter(this, 3);
        // Sets the full-rebind bit so the first executeBindings attaches all six listeners. This
        // replaces the all-ones start value set by the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 11 is accepted, the same id setDialog notifies. Any other id returns
        // false.
        if (11 == variableId) {
            setDialog((com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog Dialog) {
        // Bit 0x1 is not checked in executeBindings, so a new dialog changes no view. Clicks still
        // reach it because handleClick reads mDialog each time.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Taking and zeroing the flags in one locked step keeps a concurrent setDialog's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the callbacks read the dialog at click time, so they are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a tap on firstText runs mCallback5, so handleClick gets 5 and calls
            // onCloseClicked. A tap on firstIcon gets 4 and calls dismissDialog.
            this.firstText.setOnClickListener(mCallback5);
            this.secondText.setOnClickListener(mCallback6);
            this.firstFrame.setOnClickListener(mCallback2);
            this.secondFrame.setOnClickListener(mCallback3);
            this.firstIcon.setOnClickListener(mCallback4);
            this.bottomRow.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void handleClick(int flag,android.view.View callbackArg_0) {
        // The dialog is read once, so the null check and the call use the same dialog. With no
        // dialog set, every tap is ignored.
        com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog dialog = mDialog;
        // Check listener null and invoke
        switch(flag){
            case 1:{
                if ((dialog != null)) {
                    // Handler method call
                    dialog.onBubblesClicked();
                }
                break;
            }
            // firstFrame, secondFrame and secondText carry numbers 2, 3 and 6, so all three areas
            // confirm.
            case 2:{
                if ((dialog != null)) {
                    // Handler method call
                    dialog.onConfirmClicked();
                }
                break;
            }
            case 3:{
                if ((dialog != null)) {
                    // Handler method call
                    dialog.onConfirmClicked();
                }
                break;
            }
            case 4:{
                if ((dialog != null)) {
                    // Handler method call
                    dialog.dismissDialog();
                }
                break;
            }
            case 5:{
                if ((dialog != null)) {
                    // Handler method call
                    dialog.onCloseClicked();
                }
                break;
            }
            case 6:{
                if ((dialog != null)) {
                    // Handler method call
                    dialog.onConfirmClicked();
                }
                break;
            }
            default:break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
