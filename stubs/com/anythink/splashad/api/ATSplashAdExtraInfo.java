// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.splashad.api.ATSplashAdExtraInfo), which no registry serves.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
