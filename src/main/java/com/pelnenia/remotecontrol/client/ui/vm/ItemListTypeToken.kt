/*
 * Captures List of UpgradeApp as a Gson type so lists deserialize with their element type.
 */
package com.pelnenia.remotecontrol.client.ui.vm

import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<DeviceViewModel.UpgradeApp>>()
