// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATAdStatusInfo), which no registry serves.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
