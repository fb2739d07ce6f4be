package app.datastore

//使用多类型布局
data class AdapterData(val type: Int, val data: Any)
