/*
 * Declares the login screen's view handles and its one bindable variable, the click handler. The
 * implementation class reads mHandler both when wiring listeners and when a click arrives.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.LoginFragment;
import com.pelnenia.remotecontrol.client.widget.PhoneEditTextView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhoneEditTextView phoneInput;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final AppCompatTextView loginButton;

  /**
   * Written through setHandler. While it is null, clicks passed to dispatchClick are ignored and
   * the login button gets no listener.
   */
  @Bindable
  public LoginFragment.LoginClickHandler mHandler;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ImageView imageView, PhoneEditTextView phoneInput,
      TextView switchText, TextView sendCodeText, TextView agreementText,
      AppCompatTextView loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.phoneInput = phoneInput;
    this.switchText = switchText;
    this.sendCodeText = sendCodeText;
    this.agreementText = agreementText;
    this.loginButton = loginButton;
  }

  /**
   * FragmentLoginBindingImpl stores the handler, marks it dirty and requests a rebind. The
   * screen's clicks end up calling this handler's methods.
   */
  public abstract void setHandler(@Nullable LoginFragment.LoginClickHandler handler);
}
