// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATNetworkConfirmInfo), which no registry serves.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
