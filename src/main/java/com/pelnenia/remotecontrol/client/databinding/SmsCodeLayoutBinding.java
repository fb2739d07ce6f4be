/*
 * Holds direct references to a FrameLayout root and its five children: a code input and four text
 * views. bind looks each child up by id in a fixed order, then either returns a binding holding
 * all of them or throws on the first one it cannot find.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnenia.remotecontrol.client.R;

public final class SmsCodeLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView sendCodeView;

    @NonNull
    public final TextView countdownView;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextView submitView;

    public SmsCodeLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText codeInput,
            @NonNull TextView sendCodeView, @NonNull TextView countdownView,
            @NonNull TextView errorView, @NonNull TextView submitView) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.sendCodeView = sendCodeView;
        this.countdownView = countdownView;
        this.errorView = errorView;
        this.submitView = submitView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsCodeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight past the return. id still holds
        // the id of the view that was not found, and the error message names it.
        missingId: {
            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.send_code_view;
            TextView sendCodeView = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeView == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            TextView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.error_view;
            TextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.submit_view;
            TextView submitView = ViewBindings.findChildViewById(rootView, id);
            if (submitView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type fails with
            // ClassCastException even when every child is present.
            return new SmsCodeLayoutBinding((FrameLayout) rootView, codeInput, sendCodeView,
                    countdownView, errorView, submitView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if code_input is found but send_code_view is not, the exception names
        // send_code_view's resource, and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
