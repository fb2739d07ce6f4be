/*
 * Declares the view references and the bindable BottomAdTipsDialog for the tips dialog layout, and
 * leaves setDialog to the generated subclass, which also tracks dirty state. Subclass constructors
 * pass each view in from their mapBindings array, and callers read the views as public final
 * fields.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogBottomAdTipsBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog mDialog;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView getVipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leftText;

    public DialogBottomAdTipsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView getVipText
        , androidx.appcompat.widget.AppCompatTextView leftText
        ) {
        // localFieldCount is the number of observable fields to watch; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.getVipText = getVipText;
        this.leftText = leftText;
    }
    /**
     * The implementation stores the dialog, marks it dirty and notifies observers under variable
     * id 11.
     */
    public abstract void setDialog(@Nullable com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog dialog);

    @Nullable
    public com.pelnenia.remotecontrol.client.ad.dialog.BottomAdTipsDialog getDialog() {
        // Returns whatever setDialog last stored, which can be null.
        return mDialog;
    }
}
