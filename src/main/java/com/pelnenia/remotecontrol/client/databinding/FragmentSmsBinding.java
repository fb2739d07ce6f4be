/*
 * Declares the SMS-code screen's views (the send-code and countdown texts, the phone hint and the
 * code input layout) and the LoginViewMode they are bound to. The subclass implements setViewModel
 * to store the model and schedule a rebind. getViewModel returns the stored model, which is null
 * until set.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.LoginActivity;
import com.pelnenia.remotecontrol.client.widget.SmsCodeLayout;

public abstract class FragmentSmsBinding extends ViewDataBinding {
  public FragmentSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendCodeText, TextView phoneHintText, TextView countdownText,
      SmsCodeLayout smsCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeText = sendCodeText;
    this.phoneHintText = phoneHintText;
    this.countdownText = countdownText;
    this.smsCodeLayout = smsCodeLayout;
  }

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView phoneHintText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final SmsCodeLayout smsCodeLayout;

  @Bindable
  public LoginActivity.LoginViewMode mViewModel;

  public abstract void setViewModel(@Nullable LoginActivity.LoginViewMode viewModel);

  @Nullable
  public LoginActivity.LoginViewMode getViewModel() {
    return mViewModel;
  }
}
