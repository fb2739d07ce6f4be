// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.unitgroup.api.CustomNativeAdapter), which no registry serves.
// Base of a custom network's native adapter.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
