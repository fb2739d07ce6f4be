/*
 * Binds the My screen to a MyFragment.MyActions handler. The constructor pulls seventeen views out
 * of the mapBindings slot array. It then creates eleven ClickListenerAdapter objects and one
 * LongClickActions, each with its own source id, and the first executeBindings attaches them. A
 * click or long click comes back through dispatchClick or dispatchLongClick, which reads mHandler
 * at that moment and calls the matching handler method. Because of this, the handler can be set or
 * replaced after the listeners are attached.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.MyFragment;

import listener.ClickListenerAdapter;
import listener.LongClickActions;

public class FragmentMyBindingImpl extends FragmentMyBinding implements ClickListenerAdapter.ClickHandler, LongClickActions.LongClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by layout tag; each is paired with its slot in
        // the seventeen-entry array.
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.avatar_container, 12);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.arrowImageView, 13);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.version_name, 14);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.setting_image, 15);
        sViewsWithIds.put(com.pelnenia.remotecontrol.client.R.id.logoutButton, 16);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    /**
     * The mboundView fields use their own numbering. For 2 through 8, each field holds the slot
     * one higher: mboundView2 is slot 3 and mboundView8 is slot 9. mboundView10 is slot 10.
     */
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    /**
     * A listener's name number differs from its source id. The id passed in the constructor is
     * what dispatchClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnLongClickListener mCallback23;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback20;

    /**
     * Seventeen slots cover indices 0 to 16, the highest index used below.
     */
    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. A slot holding a view of another type throws
     * ClassCastException here.
     */
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[16]
            , (AppCompatButton) bindings[11]
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            );
        // Clears the binding tags of the base-class views that will receive listeners.
        this.logoutButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[8];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[9];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickListenerAdapter(this, 4);
        mCallback15 = new ClickListenerAdapter(this, 5);
        mCallback20 = new ClickListenerAdapter(this, 2);
        mCallback22 = new ClickListenerAdapter(this, 3);
        mCallback19 = new ClickListenerAdapter(this, 11);
        mCallback11 = new ClickListenerAdapter(this, 1);
        mCallback14 = new ClickListenerAdapter(this, 12);
        // The only long-click listener. Its source id 9 goes to dispatchLongClick, never to
        // dispatchClick.
        mCallback23 = new LongClickActions(this, 9);
        mCallback17 = new ClickListenerAdapter(this, 10);
        mCallback18 = new ClickListenerAdapter(this, 7);
        mCallback21 = new ClickListenerAdapter(this, 8);
        mCallback13 = new ClickListenerAdapter(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the bit executeBindings checks, so the listeners are attached
                // once after construction.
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
        // Accepts only variable id 6, the id setHandler notifies. Any other id returns false.
        if (6 == variableId) {
            setHandler((MyFragment.MyActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MyFragment.MyActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0 is set here, but executeBindings acts only on bit 1, so a handler change
            // triggers an empty rebind. The new handler still takes effect because dispatch reads
            // mHandler on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the rebind are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so all twelve listener assignments run. After
        // setHandler the flags are 0x1, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.logoutButton.setOnClickListener(mCallback14);
            this.avatarImage.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView10.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView6.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback21);
            // The sixth item carries both a click listener and a long-click listener.
            this.mboundView7.setOnLongClickListener(mCallback23);
            this.mboundView8.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final boolean dispatchLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MyFragment.MyActions handler = mHandler;
        // sourceId is ignored because only one long-click listener exists. With no handler, the
        // long click returns false.
        return handler != null ? handler.onSixthItemLongClick() : false;
    }
    @Override
    public final void dispatchClick(int sourceId, View callbackArg_0) {
        // Each case reads mHandler into a local once and skips the call when it is null, so a
        // click before setHandler does nothing. Unknown ids also do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    // Case 1 comes from the top image view, mboundView1.
                    handler.onTopImageClick();
                }
                break;
            }
            case 2: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    handler.onAvatarClick();
                }
                break;
            }
            case 3: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    // Cases 3 to 8 map the rows mboundView2 through mboundView7 to the first
                    // through sixth item methods.
                    handler.onFirstItemClick();
                }
                break;
            }
            case 4: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    handler.onSecondItemClick();
                }
                break;
            }
            case 5: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    handler.onThirdItemClick();
                }
                break;
            }
            case 6: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    handler.onFourthItemClick();
                }
                break;
            }
            case 7: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    handler.onFifthItemClick();
                }
                break;
            }
            case 8: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    handler.onSixthItemClick();
                }
                break;
            }
            // There is no case 9, because that id belongs to the long-click listener.
            case 10: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    // Case 10 comes from the row held in mboundView8.
                    handler.onSeventhItemClick();
                }
                break;
            }
            case 11: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    // Case 11 comes from the row held in mboundView10.
                    handler.onEighthItemClick();
                }
                break;
            }
            case 12: {
                MyFragment.MyActions handler = mHandler;
                if (handler != null) {
                    // Source id 12 belongs to the logout button's adapter.
                    handler.onLogoutButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
