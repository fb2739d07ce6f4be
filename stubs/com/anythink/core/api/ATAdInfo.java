// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATAdInfo), which no registry serves.
// The info of a shown ad; the placeholder ads come from no ad network (firm id 0).
package com.anythink.core.api;

public class ATAdInfo {

    public int getNetworkFirmId() {
        return 0;
    }
}
