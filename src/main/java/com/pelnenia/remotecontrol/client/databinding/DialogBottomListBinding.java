package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the bottom list dialog. listView holds the entries.
 */
public abstract class DialogBottomListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    public DialogBottomListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
