/*
 * Declares the upgrade-list row binding: four view fields filled by the subclass constructor, and
 * three bindable inputs, which are the upgrade record, an actions handler and an observable
 * selection flag. The abstract setters are implemented to mark each input dirty and schedule a
 * rebind. The getters return the stored values, which stay null until set.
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

import com.pelnenia.remotecontrol.client.ui.activity.UpgradeAppActivity;
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel;

public abstract class ItemAppUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView icon;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView versionText;
    /**
     * Supplies the latest version text, and is passed to the handler on a click.
     */
    @Bindable
    public DeviceViewModel.UpgradeApp mAppInfo;
    @Bindable
    public UpgradeAppActivity.UpgradeActions mListener;
    /**
     * Its value decides whether the check box is shown.
     */
    @Bindable
    public ObservableField<Boolean> mSelected;

    public ItemAppUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView icon, CheckBox checkBox, ImageView appIcon, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.checkBox = checkBox;
        this.appIcon = appIcon;
        this.versionText = versionText;
    }

    public abstract void setAppInfo(@Nullable DeviceViewModel.UpgradeApp appInfo);

    @Nullable
    public DeviceViewModel.UpgradeApp getAppInfo() {
        return mAppInfo;
    }

    public abstract void setListener(@Nullable UpgradeAppActivity.UpgradeActions listener);

    @Nullable
    public UpgradeAppActivity.UpgradeActions getListener() {
        return mListener;
    }

    public abstract void setSelected(@Nullable ObservableField<Boolean> selected);

    @Nullable
    public ObservableField<Boolean> getSelected() {
        return mSelected;
    }
}
