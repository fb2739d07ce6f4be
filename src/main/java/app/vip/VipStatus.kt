package app.vip

/** Whether the signed-in user is without membership (true when signed out); UserSession keeps it current. */
object VipStatus {

    @Volatile
    private var nonVip = true

    fun setNonVip(nonVip: Boolean) {
        this.nonVip = nonVip
    }

    fun isNonVip(): Boolean = nonVip
}
