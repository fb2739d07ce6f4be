/*
 * Registers binders for AdapterData; each item is routed to the binder mapped from its type.
 */
package app.datastore

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.KotlinClassLinker
import com.drakeet.multitype.MultiTypeAdapter

inline fun MultiTypeAdapter.registerTypes(map:Map<Int, ItemViewBinder<AdapterData, *>>) {
    return register(
        AdapterData::class
    )
        .to(*map.values.toTypedArray())
        .withKotlinClassLinker(object : KotlinClassLinker<AdapterData> {
        // Throws if an item's type has no binder in the map.
        override fun index(position: Int, item: AdapterData) = map[item.type]!!::class
    })
}
