/*
 * Base data binding for the bind-phone screen. It holds an image view, a phone input and a submit
 * text as final fields, and one bindable variable, the BindPhoneFragment in mFragment. The
 * implementation's setFragment stores the fragment and requests a rebind. getFragment returns
 * whatever was last set, possibly null.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.BindPhoneFragment;
import com.pelnenia.remotecontrol.client.widget.PhoneEditTextView;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
    @Bindable
    public BindPhoneFragment mFragment;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PhoneEditTextView phoneEditText;
    @NonNull
    public final AppCompatTextView submitText;

    public abstract void setFragment(@Nullable BindPhoneFragment bindPhoneFragment);

    @Nullable
    public BindPhoneFragment getFragment() {
        return mFragment;
    }

    public FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, PhoneEditTextView phoneEditText, AppCompatTextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.phoneEditText = phoneEditText;
        this.submitText = submitText;
    }
}
