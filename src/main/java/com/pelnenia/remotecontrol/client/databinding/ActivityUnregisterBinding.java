/*
 * Declares the base binding for the unregister screen. It stores two text views, a check box and a
 * layout handed in by a subclass constructor, plus one bindable handler variable. The subclass
 * implements the setter, and the getter returns the stored handler, which may be null.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.UnregisterAccountActivity;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView10;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayoutCompat linearLayout2;
    @NonNull
    public final AppCompatTextView textView11;
    @Bindable
    public UnregisterAccountActivity.UnregisterActionHandler mUnregisterAction;

    public ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView10
        , AppCompatCheckBox checkBox
        , LinearLayoutCompat linearLayout2
        , AppCompatTextView textView11
    ) {
        // The subclass passes 0 here because this screen observes no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView10 = textView10;
        this.checkBox = checkBox;
        this.linearLayout2 = linearLayout2;
        this.textView11 = textView11;
    }
    public abstract void setUnregisterAction(@Nullable UnregisterAccountActivity.UnregisterActionHandler UnregisterAction);

    @Nullable
    public UnregisterAccountActivity.UnregisterActionHandler getUnregisterAction() {
        return mUnregisterAction;
    }
}
