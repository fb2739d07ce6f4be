// Stand-in for the Kuaishou (Kwad) content SDK (com.kwad.sdk.api.KsContentPage), which no registry serves.
// A page of short videos, shown through its fragment.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsContentPage {
    Fragment getFragment();

    void onBackPressed();
}
