/*
 * View binding for a dashboard fragment layout whose root is a ConstraintLayout holding one
 * required TextView. inflate builds the view without attaching it, optionally adds it to parent,
 * and then passes it to bind. bind looks up the text view and throws if it is missing.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDashboardBinding implements ViewBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so bind always receives the layout's own
        // root; it is added by hand when requested. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(2131427555, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131233049);
        if (textView == null) {
            // The message names the missing view by its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131233049)));
        }
        // The cast requires the view passed in to be the layout's ConstraintLayout root.
        return new FragmentDashboardBinding((ConstraintLayout) rootView, textView);
    }
}
