package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelnenia.remotecontrol.client.ui.fragment.PushMusicFragment;

/**
 * Binding for one music row: icon, action icon and title views, plus the item and click-handler
 * variables.
 */
public abstract class ItemPushMusicBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView actionIconView;
    @NonNull
    public final TextView titleView;
  /**
   * Read only when the action icon is clicked, not while binding, so changing it needs no view
   * update.
   */
  @Bindable public PushMusicFragment.MusicClickHandler mClickHandler;
  @Bindable public PushMusicFragment.Music mItem;

    public ItemPushMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, ImageView actionIconView, TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionIconView = actionIconView;
        this.titleView = titleView;
    }
    public abstract void setItem(@Nullable PushMusicFragment.Music item);

    @Nullable
    public PushMusicFragment.Music getItem() {
        return mItem;
    }
    public abstract void setClickHandler(@Nullable PushMusicFragment.MusicClickHandler clickHandler);

    @Nullable
    public PushMusicFragment.MusicClickHandler getClickHandler() {
        return mClickHandler;
    }
}
