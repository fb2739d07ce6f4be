// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.BaseAd), which no registry serves.
// An ad a custom network adapter hands to the SDK.
package com.anythink.core.api;

public abstract class BaseAd {
}
