package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment;

/**
 * Binding for one file row: five views plus the item and click-handler variables.
 */
public abstract class ItemPushFileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView dateText;
  /**
   * Read only when the title is clicked, not while binding, so a new handler takes effect on the
   * next click.
   */
  @Bindable public PushFileFragment.FileActionHandler mClickHandler;
  @Bindable public PushFileFragment.FileItem mItem;

    public ItemPushFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView title, TextView name, TextView sizeText, TextView dateText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }
    /**
     * Setting the item updates the icon and the three text views; the click handler only matters
     * for clicks on the title.
     */
    public abstract void setItem(@Nullable PushFileFragment.FileItem item);

    @Nullable
    public PushFileFragment.FileItem getItem() {
        return mItem;
    }
    public abstract void setClickHandler(@Nullable PushFileFragment.FileActionHandler clickHandler);

    @Nullable
    public PushFileFragment.FileActionHandler getClickHandler() {
        return mClickHandler;
    }
}
