/*
 * Declares the base binding for the app upgrade list screen. It holds the list and text view from
 * a subclass constructor, plus two bindable variables: a selection flag and an upgrade handler.
 * The subclass implements both setters with their change tracking, and the getters return the
 * stored fields, either of which may be null.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnenia.remotecontrol.client.ui.activity.UpgradeAppActivity;

public abstract class ActivityUpgradeAppsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @Bindable
    public ObservableField<Boolean> mSelectedState;
    @Bindable
    public UpgradeAppActivity.UpgradeActions mUpgradeAction;

    public ActivityUpgradeAppsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        // The subclass passes 1 here, reserving the observable slot used for the selection field.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    public abstract void setSelectedState(@Nullable ObservableField<Boolean> SelectedState);

    @Nullable
    public ObservableField<Boolean> getSelectedState() {
        return mSelectedState;
    }
    public abstract void setUpgradeAction(@Nullable UpgradeAppActivity.UpgradeActions UpgradeAction);

    @Nullable
    public UpgradeAppActivity.UpgradeActions getUpgradeAction() {
        return mUpgradeAction;
    }
}
