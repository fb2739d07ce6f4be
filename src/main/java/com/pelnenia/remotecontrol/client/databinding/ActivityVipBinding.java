package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.VipActivity;

/**
 * Binding for the VIP screen: the user row, the product list, the pay panel and the handler that
 * the back, pay and VIP texts forward their clicks to.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final FrameLayout loginEntry;
    @NonNull
    public final TextView loginTip;
    @NonNull
    public final FrameLayout memberAgreement;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final LinearLayout payPanel;
    @NonNull
    public final TextView payText;
    @NonNull
    public final LinearLayout productContainer;
    @NonNull
    public final TextView redeemCode;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView vipBadge;
    @NonNull
    public final TextView vipStatus;
    @NonNull
    public final TextView vipText;
    @Bindable
    protected VipActivity.VipActionHandler mHandler;

    public ActivityVipBinding(Object bindingComponent, View root, int localFieldCount, TextView payButton,
            ImageView vipBadge, FrameLayout loginEntry, ImageView avatar, TextView payText, TextView vipStatus,
            TextView userName, FrameLayout memberAgreement, TextView vipText, TextView redeemCode,
            LinearLayout payPanel, LinearLayout productContainer, TextView loginTip) {
        super(bindingComponent, root, localFieldCount);
        this.payButton = payButton;
        this.vipBadge = vipBadge;
        this.loginEntry = loginEntry;
        this.avatar = avatar;
        this.payText = payText;
        this.vipStatus = vipStatus;
        this.userName = userName;
        this.memberAgreement = memberAgreement;
        this.vipText = vipText;
        this.redeemCode = redeemCode;
        this.payPanel = payPanel;
        this.productContainer = productContainer;
        this.loginTip = loginTip;
    }

    public abstract void setHandler(@Nullable VipActivity.VipActionHandler handler);

    @Nullable
    public VipActivity.VipActionHandler getHandler() {
        return mHandler;
    }
}
