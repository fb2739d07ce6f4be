// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATAdConst), which no registry serves.
package com.anythink.core.api;

public class ATAdConst {

    public enum CURRENCY {
        RMB_CENT
    }
}
