// Stand-in for the Kuaishou (Kwad) content SDK (com.kwad.sdk.api.KsLoadManager), which no registry serves.
// Pages load at once: each is a plain placeholder view standing where the videos would play.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsLoadManager {

    public KsContentPage loadContentPage(KsScene scene) {
        final Fragment fragment = new PlaceholderFragment();
        return new KsContentPage() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }

            @Override
            public void onBackPressed() {
            }
        };
    }

    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("Short videos");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.BLACK);
            view.setTextColor(Color.WHITE);
            return view;
        }
    }
}
