/*
 * Binds one product item to its views and records what changed as bits in mDirtyFlags: 0x1 for the
 * selected-id LiveData, 0x2 for the product, 0x4 for the listener and 0x8 for a full rebind.
 * Setters and LiveData change callbacks set bits and request a rebind. executeBindings later takes
 * and clears the bits and updates only the views whose inputs changed. Comparing the LiveData
 * value with the product's id drives the item's selected state and both price colors, while clicks
 * on the item layout go to the listener with the current product.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.R;
import com.pelnenia.remotecontrol.client.ui.activity.VipActivity;

import listener.ClickListenerAdapter;

public class ItemVipBindingImpl extends ItemVipBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 7 of the bindings array is found by this view id rather than by tag, and the
        // constructor reads it as the icon.
        sViewsWithIds.put(R.id.icon, 7);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView originalPriceView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView badgeView;
    @NonNull
    public final android.widget.TextView descView;

    /**
     * Every bit starts set; the invalidateAll call in the constructor narrows this to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: indices 0 to 6 are the tagged views and index 7 is
        // the icon found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[7]
        );

        this.container.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.originalPriceView = (android.widget.TextView) bindings[3];
        this.originalPriceView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[5];
        this.badgeView.setTag(null);
        this.descView = (android.widget.TextView) bindings[6];
        this.descView.setTag(null);

        setRootTag(root);
        // Created once, after the views, with this object as its handler and the id 1.
        // executeBindings attaches it to the item layout only on a full rebind (bit 0x8).
        this.clickListener = new ClickListenerAdapter(this, 1);
        // Marks a full rebind so that the first executeBindings fills every view.
        invalidateAll();
    }

    public final @Nullable
    View.OnClickListener clickListener;

    @Override
    public final void onClick(int viewId, View view) {
        // Both fields are read at click time, so a listener or product set after the last rebind
        // is still used. The viewId argument is ignored, and a click does nothing while no
        // listener is set.
        VipActivity.VipActionHandler listenerNonNull = mListener;
        com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem productNonNull = mProduct;
        if (listenerNonNull != null) {
            listenerNonNull.onProductClick(productNonNull);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value instead of ORing it, because 0x8 alone reaches every block:
            // the masks tested in executeBindings are 0xa, 0xb and 0x8, and all of them include
            // 0x8.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id: 8 goes to setProduct, 24 to setSelectedProductId and 5 to
        // setListener. Any other id returns false, telling the caller this binding has no such
        // variable.
        if (8 == variableId) {
            setProduct((com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem) variable);
        } else if (24 == variableId) {
            setSelectedProductId((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        } else if (5 == variableId) {
            setListener((com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem product) {
        this.mProduct = product;
        synchronized (this) {
            // Bit 0x2 feeds both the text block (mask 0xa) and the selection block (mask 0xb),
            // since the product supplies the texts and the id that is compared.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSelectedProductId(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> selectedProductId) {
        // Registers the new LiveData as local field 0, replacing whatever occupied that slot, so
        // that later value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, selectedProductId);
        this.mSelectedProductId = selectedProductId;
        synchronized (this) {
            // Bit 0x1 matters only to the selection block (mask 0xb), which recomputes the
            // selected state and colors but leaves the texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.pelnenia.remotecontrol.client.ui.activity.VipActivity.VipActionHandler listener) {
        this.mListener = listener;
        synchronized (this) {
            // No block in executeBindings tests 0x4. The listener is read in onClick when the
            // click happens, so setting it only requests a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selected-id LiveData registered in setSelectedProductId.
                return onChangeSelectedProductId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSelectedProductId(androidx.lifecycle.MutableLiveData<java.lang.String> SelectedProductId, int fieldId) {
        // Field id 0 means the value as a whole changed. It sets the same bit as replacing the
        // LiveData, and returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during binding
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTitle = null;
        java.lang.String productId = null;
        java.lang.String selectedProductIdGet = null;
        com.pelnenia.remotecontrol.client.model.VipProduct.ProductItem product = mProduct;
        java.lang.String productPrice = null;
        int priceTextViewColorStateList = 0;
        int productOriginalPriceLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> selectedProductId = mSelectedProductId;
        boolean isProductSelectedSelectedProductIdGetBoolean = false;
        java.lang.String productDesc = null;
        int originalPriceTextViewColorStateList = 0;
        java.lang.String productOriginalPrice = null;
        java.lang.String productOriginalPriceSb2 = null;
        boolean productOriginalPriceSb1LengthPrice = false;
        java.lang.String productOriginalPriceSb2LengthProductOriginalPriceSb2 = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null product every text stays null and the text views are cleared.
            if (product != null) {
                // read product.title
                productTitle = product.getTitle();
                // read product.desc
                productDesc = product.getDesc();
                // read product.originalPrice
                productOriginalPrice = product.getOriginalPrice();
                // read product.price
                productPrice = product.getPrice();
            }


            // read product.originalPrice.length()
            productOriginalPriceLength = (productOriginalPrice) != null ? productOriginalPrice.length() : 0;
            // Example: originalPrice "99" gives length 2, so the badge is shown, and the
            // strikethrough text becomes " ¥99 " with a space on each side.
            productOriginalPriceSb2 = (" ¥" + productOriginalPrice);
            // read product.originalPrice.length() > 0
            productOriginalPriceSb1LengthPrice = productOriginalPriceLength > 0;
            // read " ¥" + product.originalPrice + " "
            productOriginalPriceSb2LengthProductOriginalPriceSb2 = productOriginalPriceSb2 + " ";
        }
        if ((dirtyFlags & 0xbL) != 0) {


            if (product != null) {
                // read product.productId
                productId = product.getProductId();
            }
            // A null LiveData, or a LiveData holding null, leaves the item unselected.
            if (selectedProductId != null) {
                // read selectedProductId.getValue()
                selectedProductIdGet = selectedProductId.getValue();
            }


            // Example: a selected value "p1" against productId "p1" marks the item selected.
            // Against "p2", or against a null productId, it does not.
            if (selectedProductIdGet != null) {
                // read selectedProductId.getValue().equals(productId)
                isProductSelectedSelectedProductIdGetBoolean = selectedProductIdGet.equals(productId);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (isProductSelectedSelectedProductIdGetBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // text color of priceView, depending on whether this product is selected
            priceTextViewColorStateList = getColorFromResource(priceView, isProductSelectedSelectedProductIdGetBoolean ? 2131034216 : 2131034187);
            // text color of originalPriceView, depending on whether this product is selected
            originalPriceTextViewColorStateList = getColorFromResource(originalPriceView, isProductSelectedSelectedProductIdGetBoolean ? 2131034216 : 2131034187);
        }
        // Only a full rebind attaches the click listener, because that listener object is created
        // once in the constructor and never replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemLayout.setOnClickListener(clickListener);
        }
        // A change to the selection or the product updates the selected state and both price
        // colors.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setSelected(this.itemLayout, isProductSelectedSelectedProductIdGetBoolean);
            this.originalPriceView.setTextColor(originalPriceTextViewColorStateList);
            this.priceView.setTextColor(priceTextViewColorStateList);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs on a product change or a full rebind. The price view gets its text here and its
            // color from the block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productPrice);
            // The badge is visible only when originalPrice is non-empty, and originalPriceView
            // carries the struck-through price text.
            BindingAdapters.setVisible(this.badgeView, productOriginalPriceSb1LengthPrice);
            BindingAdapters.setStrikethroughText(this.originalPriceView, productOriginalPriceSb2LengthProductOriginalPriceSb2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, productDesc);
        }
    }
}
