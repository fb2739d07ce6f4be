// Stand-in for the Kuaishou (Kwad) content SDK (com.kwad.sdk.api.KsScene), which no registry serves.
// The slot a content page is loaded for; the placeholder page is the same for every slot.
package com.kwad.sdk.api;

public class KsScene {

    public static class Builder {

        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
