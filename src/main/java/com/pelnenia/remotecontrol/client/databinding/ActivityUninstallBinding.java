/*
 * Declares the base binding for the uninstall list screen. It holds the list and text view passed
 * in by a subclass constructor, plus two bindable variables: a selection flag and an action
 * handler. The subclass supplies both setters, including change tracking and rebind scheduling.
 * The getters return the stored fields, either of which may be null.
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

import com.pelnenia.remotecontrol.client.ui.activity.UninstallAppActivity;

public abstract class ActivityUninstallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @Bindable
    public ObservableField<Boolean> mSelectedState;
    @Bindable
    public UninstallAppActivity.UninstallActionHandler mUninstallAction;

    public ActivityUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        // _localFieldCount tells the parent how many observable slots to reserve; the subclass
        // passes 1, for the selection field.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    public abstract void setSelectedState(@Nullable ObservableField<Boolean> SelectedState);

    @Nullable
    public ObservableField<Boolean> getSelectedState() {
        return mSelectedState;
    }
    public abstract void setUninstallAction(@Nullable UninstallAppActivity.UninstallActionHandler UninstallAction);

    @Nullable
    public UninstallAppActivity.UninstallActionHandler getUninstallAction() {
        return mUninstallAction;
    }
}
