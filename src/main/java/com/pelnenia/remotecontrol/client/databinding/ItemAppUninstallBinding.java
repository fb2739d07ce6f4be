/*
 * Declares the uninstall-list row binding: six view fields filled by the subclass constructor, and
 * three bindable inputs, which are the app record, an action handler and an observable selection
 * flag. Subclasses implement the setters so that storing a value also marks it dirty and schedules
 * a rebind. The getters here return the stored fields, which stay null until set.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity;
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel;

public abstract class ItemAppUninstallBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView sizeText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    /**
     * Read during rebinding for the label, size and version name, and handed to the handler on
     * clicks.
     */
    @Bindable
    public DeviceViewModel.InstalledApp mAppInfo;
    /**
     * Consulted only when a click arrives, so replacing it needs no view refresh.
     */
    @Bindable
    public UninstallAppActivity.UninstallActionHandler mListener;
    /**
     * Observed for changes; its value decides whether the check box or the action row is shown.
     */
    @Bindable
    public ObservableField<Boolean> mSelected;

    public ItemAppUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView nameText, AppCompatTextView sizeText, CheckBox checkBox,
            ImageView icon, TextView statusText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.checkBox = checkBox;
        this.icon = icon;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    public abstract void setAppInfo(@Nullable DeviceViewModel.InstalledApp appInfo);

    @Nullable
    public DeviceViewModel.InstalledApp getAppInfo() {
        return mAppInfo;
    }

    public abstract void setListener(
            @Nullable UninstallAppActivity.UninstallActionHandler listener);

    @Nullable
    public UninstallAppActivity.UninstallActionHandler getListener() {
        return mListener;
    }

    public abstract void setSelected(@Nullable ObservableField<Boolean> selected);

    @Nullable
    public ObservableField<Boolean> getSelected() {
        return mSelected;
    }
}
