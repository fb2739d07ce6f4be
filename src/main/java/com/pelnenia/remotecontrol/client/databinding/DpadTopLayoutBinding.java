/*
 * Holds references to four children of the d-pad top layout: three DpadFunctionButton views and
 * one TextView. bind finds them in sequence by id and constructs the holder only when all four are
 * present. Otherwise it throws with the resource name of the first missing id. No data binding
 * state is involved.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnenia.remotecontrol.client.R;
import com.pelnenia.remotecontrol.client.widget.DpadFunctionButton;

public final class DpadTopLayoutBinding implements ViewBinding {
    @NonNull
    public final DpadFunctionButton backButton;
    @NonNull
    public final DpadFunctionButton homeButton;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final DpadFunctionButton menuButton;
    /**
     * Parameter names differ from the fields: functionBtn is stored as homeButton and powerBtn as
     * textView. Callers must pass arguments in this positional order.
     */
    public DpadTopLayoutBinding(@NonNull View rootView, @NonNull DpadFunctionButton functionBtn, @NonNull DpadFunctionButton backBtn, @NonNull TextView powerBtn, @NonNull DpadFunctionButton menuBtn) {
        this.rootView = rootView;
        this.homeButton = functionBtn;
        this.backButton = backBtn;
        this.textView = powerBtn;
        this.menuButton = menuBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DpadTopLayoutBinding bind(@NonNull View rootView) {
        // The first lookup uses the shared home id. id is updated before each later lookup, so a
        // failure message names the view that was missing.
        int id = R.id.home;
        DpadFunctionButton functionBtn = (DpadFunctionButton) ViewBindings.findChildViewById(rootView, R.id.home);
        if (functionBtn != null) {
            id = 2131232739;
            DpadFunctionButton backBtn = (DpadFunctionButton) ViewBindings.findChildViewById(rootView, 2131232739);
            if (backBtn != null) {
                id = 2131232758;
                TextView powerBtn = (TextView) ViewBindings.findChildViewById(rootView, 2131232758);
                if (powerBtn != null) {
                    id = 2131232869;
                    DpadFunctionButton menuBtn = (DpadFunctionButton) ViewBindings.findChildViewById(rootView, 2131232869);
                    if (menuBtn != null) {
                        return new DpadTopLayoutBinding(rootView, functionBtn, backBtn, powerBtn, menuBtn);
                    }
                }
            }
        }
        // This is reached only after a lookup returned null; the resource name of the pending id
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
