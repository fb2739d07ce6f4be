package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the tools page section that lists the top tools.
 */
public abstract class ItemToolsTopViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ItemToolsTopViewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
