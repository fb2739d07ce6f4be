/*
 * Binds the about screen to an AboutActivity.ClickHandler. setData or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits, wraps the
 * handler in four reusable click listeners and attaches them to the container and the three option
 * rows. If the handler is null when that happens, the rows and container get null listeners. The
 * dirty flags are read and written under the binding's own lock.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.AboutActivity;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created on the first bind that has a handler, then reused with only its
     * handler swapped.
     */
    public AboutClickListenerD clickListenerD;
    public AboutClickListenerA clickListenerA;
    public AboutClickListenerB clickListenerB;
    public AboutClickListenerC clickListenerC;
    @NonNull
    public final LinearLayoutCompat compatRoot;
    @NonNull
    public final LinearLayout firstOption;
    /**
     * Bit 1 means the data variable changed and bit 2 means a full rebind was requested; zero
     * means the views match the current state.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout secondOption;
    @NonNull
    public final LinearLayout thirdOption;

    public static class AboutClickListenerA implements View.OnClickListener {
        public AboutActivity.ClickHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.copyAppName(view);
        }

        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public AboutClickListenerA setHandler(AboutActivity.ClickHandler clickHandler) {
            this.handler = clickHandler;
            if (clickHandler == null) {
                return null;
            }
            return this;
        }
    }

    public static class AboutClickListenerB implements View.OnClickListener {
        public AboutActivity.ClickHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.openPrivacyPolicy(view);
        }

        public AboutClickListenerB setHandler(AboutActivity.ClickHandler clickHandler) {
            this.handler = clickHandler;
            if (clickHandler == null) {
                return null;
            }
            return this;
        }
    }

    public static class AboutClickListenerC implements View.OnClickListener {
        public AboutActivity.ClickHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.openServiceAgreement(view);
        }

        public AboutClickListenerC setHandler(AboutActivity.ClickHandler clickHandler) {
            this.handler = clickHandler;
            if (clickHandler == null) {
                return null;
            }
            return this;
        }
    }

    public static class AboutClickListenerD implements View.OnClickListener {
        public AboutActivity.ClickHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.openUnregisterAccount(view);
        }

        public AboutClickListenerD setHandler(AboutActivity.ClickHandler clickHandler) {
            this.handler = clickHandler;
            if (clickHandler == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the constructor's initial flags until the
            // first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131233170, 5);
    }

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: index 0 is the root, 1 to 3 the option rows, 4 the container and 5 the
        // version text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[4], (TextView) objArr[5]);
        this.mDirtyFlags = -1;
        // Each bound view's tag is cleared once mapBindings has found it.
        this.aboutContainer.setTag(null);
        this.compatRoot = (LinearLayoutCompat) objArr[0];
        this.compatRoot.setTag(null);
        this.firstOption = (LinearLayout) objArr[1];
        this.firstOption.setTag(null);
        this.secondOption = (LinearLayout) objArr[2];
        this.secondOption.setTag(null);
        this.thirdOption = (LinearLayout) objArr[3];
        this.thirdOption.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any data bit, but bit 2 alone still passes the
            // mask of 3 in executeBindings, so everything rebinds.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 7 is handled; any other id returns false so the caller knows it was not
        // consumed.
        if (7 != i) {
            return false;
        }
        setData((AboutActivity.ClickHandler) obj);
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setData(@Nullable AboutActivity.ClickHandler clickHandler) {
        this.data = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 7 before scheduling the rebind that applies the new handler.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        AboutClickListenerD listenerD;
        AboutClickListenerA listenerA;
        AboutClickListenerB listenerB;
        AboutClickListenerC listenerC;
        synchronized (this) {
            // Flags are taken and zeroed in one locked step, so a setData during this pass sets a
            // fresh bit and requests another rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutActivity.ClickHandler clickHandler = this.data;
        // Example: after setData(null), j is 1, so the flag test passes, but the null handler
        // sends all four listeners to null.
        if ((j & 3) == 0 || clickHandler == null) {
            listenerD = null;
            listenerB = null;
            listenerC = null;
            listenerA = null;
        } else {
            if (this.clickListenerD == null) {
                this.clickListenerD = new AboutClickListenerD();
            }
            listenerD = this.clickListenerD.setHandler(clickHandler);
            if (this.clickListenerA == null) {
                this.clickListenerA = new AboutClickListenerA();
            }
            listenerA = this.clickListenerA.setHandler(clickHandler);
            if (this.clickListenerB == null) {
                this.clickListenerB = new AboutClickListenerB();
            }
            listenerB = this.clickListenerB.setHandler(clickHandler);
            if (this.clickListenerC == null) {
                this.clickListenerC = new AboutClickListenerC();
            }
            listenerC = this.clickListenerC.setHandler(clickHandler);
        }
        // Listeners are reassigned only when bit 1 or 2 was set: the container opens the
        // unregister action, firstOption copies the app name, secondOption opens the privacy
        // policy and thirdOption the service agreement.
        if ((j & 3) != 0) {
            this.aboutContainer.setOnClickListener(listenerD);
            this.firstOption.setOnClickListener(listenerA);
            this.secondOption.setOnClickListener(listenerB);
            this.thirdOption.setOnClickListener(listenerC);
        }
    }
}
