package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the privacy protocol screen. contentView shows the protocol text.
 */
public abstract class ActivityPrivacyProtocolBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;

    public ActivityPrivacyProtocolBinding(Object bindingComponent, View root, int localFieldCount, TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
}
