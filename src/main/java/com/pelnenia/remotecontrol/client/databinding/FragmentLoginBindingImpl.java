/*
 * Binds the login screen to a LoginFragment.LoginClickHandler. Four views get fixed
 * ClickListenerAdapter listeners that call dispatchClick with a source id, and dispatchClick
 * forwards to whichever handler is current at click time. The login button instead gets a
 * LoginClickListener, which is pointed at the handler during executeBindings. setHandler and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the object lock before it touches any view.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.LoginFragment;
import com.pelnenia.remotecontrol.client.widget.PhoneEditTextView;

import listener.ClickListenerAdapter;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are looked up by id rather than by layout tag; each is mapped to its slot in
        // the nine-entry bindings array.
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.imageView, 6);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.checkBox, 7);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.userAgree, 8);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView5;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * Kept between rebinds, so a handler change only retargets this same listener object.
     */
    @Nullable
    public FragmentLoginBindingImpl.LoginClickListener mHandlerOnLoginButtonAndroidViewViewOnClickListener;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[7]
            , (ImageView) bindings[1]
            , (PhoneEditTextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.switchText.setTag(null);
        this.agreementText.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickListenerAdapter(this, 3);
        mCallback14 = new ClickListenerAdapter(this, 4);
        mCallback11 = new ClickListenerAdapter(this, 1);
        mCallback10 = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the fixed-listener bit, not the handler bit. Bit 1 alone still
                // matches the 0x3 mask, so the login button's listener is recomputed as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, the same id setHandler notifies. Any other id returns false
        // and changes nothing.
        if (4 == variableId) {
            setHandler((LoginFragment.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable LoginFragment.LoginClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler bit so the next executeBindings rebuilds the login button's
            // listener. The property notification and the rebind request come after the store.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a copy of the flags and clears them under the lock. Any bits a concurrent
        // setHandler sets after this point trigger another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFragment.LoginClickHandler handler = mHandler;
        View.OnClickListener handlerOnLoginButtonAndroidViewViewOnClickListener = null;

        // Runs when either bit is set and a handler exists. With a null handler the local stays
        // null, so the login button's listener is removed.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
                // reuse the cached listener and point it at the current handler
                FragmentLoginBindingImpl.LoginClickListener handlerOnLoginButtonAndroidViewViewOnClickListenerOld = mHandlerOnLoginButtonAndroidViewViewOnClickListener;
                if (handlerOnLoginButtonAndroidViewViewOnClickListenerOld == null) {
                    handlerOnLoginButtonAndroidViewViewOnClickListenerOld = new LoginClickListener();
                    this.mHandlerOnLoginButtonAndroidViewViewOnClickListener = handlerOnLoginButtonAndroidViewViewOnClickListenerOld;
                }
                handlerOnLoginButtonAndroidViewViewOnClickListener = handlerOnLoginButtonAndroidViewViewOnClickListenerOld.setValue(handler);
        }
        // Runs on the initial bind only. After construction the flags are 0x2, so the four fixed
        // listeners are attached; a later setHandler sets 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback14);
            this.switchText.setOnClickListener(mCallback13);
            this.agreementText.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginButton.setOnClickListener(handlerOnLoginButtonAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void dispatchClick(int sourceId, View callbackArg_0) {
        // Source ids come from the adapters built in the constructor. An unknown id falls through
        // with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginFragment.LoginClickHandler handler = mHandler;
                if (handler != null) {
                    handler.clearPhoneInput();
                }
                break;
            }
            case 2: {
                LoginFragment.LoginClickHandler handler = mHandler;
                if (handler != null) {
                    handler.openUserAgreement();
                }
                break;
            }
            case 3: {
                LoginFragment.LoginClickHandler handler = mHandler;
                if (handler != null) {
                    handler.openPrivacyPolicy();
                }
                break;
            }
            case 4: {
                LoginFragment.LoginClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onLoginClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements View.OnClickListener{
        public LoginFragment.LoginClickHandler value;
        public LoginClickListener setValue(LoginFragment.LoginClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so executeBindings installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSendCodeClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
