package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.UserSession
import app.datastore.getApp
import backend.BackendStandIn
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.model.UserInfo
import com.pelnenia.remotecontrol.client.model.WxOrder
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import com.pelnenia.remotecontrol.client.ui.fragment.LoginFragment
import com.pelnenia.remotecontrol.client.ui.fragment.SmsCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tvstandin.idleUntil

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var backend: BackendStandIn
    private val phone = "13800001234"

    @Before
    fun start() {
        backend = BackendStandIn().start()
        UserSession.clear(getApp())
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : Fragment> page(host: NavHostFragment): T? =
        host.childFragmentManager.primaryNavigationFragment as? T

    /** Signs in through the login screen with the code the backend stand-in sent. */
    private fun smsLogin(code: (String) -> String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_login) as NavHostFragment
        val form = idleUntil { page<LoginFragment>(host) }!!
        form.viewBinding.phoneInput.setText(phone)
        form.viewBinding.checkBox.isChecked = true
        form.viewBinding.loginButton.performClick()
        val sms = idleUntil { page<SmsCodeFragment>(host) }!!
        sms.viewBinding.smsCodeLayout.editView.setText(code(backend.issuedCode(phone)!!))
        idleUntil { UserSession.getUid(login).ifEmpty { null } ?: ShadowToast.getLatestToast() }
        return login
    }

    @Test
    fun smsLoginWithTheIssuedCodeStoresTheUser() {
        val login = smsLogin { it }
        assertEquals(phone, backend.user(UserSession.getUid(login))!!["mobile"].asString)
        assertTrue(login.isFinishing)
    }

    @Test
    fun smsLoginWithAWrongCodeStoresNothing() {
        val login = smsLogin { issued -> if (issued == "0000") "1111" else "0000" }
        assertFalse(UserSession.isLoggedIn(login))
        assertEquals(login.getString(R.string.login_failure_try_again), ShadowToast.getTextOfLatestToast())
    }

    private fun payAndCheck(vm: VipActivity.VipViewMode, uid: String) {
        var order: WxOrder? = null
        vm.createWxOrder(uid, "vip_month") { order = it }
        idleUntil { order }
        var done = false
        vm.checkPayStatus(order!!.prePayId, {}, { done = true })
        idleUntil { done.takeIf { it } }
    }

    @Test
    fun unpaidPurchaseGrantsNoMembershipAndAPaidOneDoes() {
        val uid = UserSession.getUid(smsLogin { it })
        val vm = VipActivity.VipViewMode(getApp())
        payAndCheck(vm, uid)
        assertFalse(UserSession.isVip(getApp()))

        // Only this test answers paid: the stand-in itself never does.
        backend.route("/api/pay/wxpaid") { backend.ok(backend.user(uid)!!.deepCopy().apply { addProperty("is_vip", true) }) }
        payAndCheck(vm, uid)
        assertTrue(UserSession.isVip(getApp()))
    }

    @Test
    fun emptyRedeemCodeIsRefusedBeforeAnyRequest() {
        UserSession.save(getApp(), UserInfo().apply { uid = "1001" })
        var requests = 0
        backend.route("/api/invite/verify") { requests++; backend.fail(2, "兑换码无效") }
        val redeem = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        redeem.viewBinding.redeemText.performClick()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, requests)
        assertEquals(redeem.getString(R.string.no_input_redeem_code), ShadowToast.getTextOfLatestToast())
    }

    /** Confirms unregistering on its screen, as the signed-in user does. */
    private fun unregister(): UnregisterAccountActivity {
        val screen = Robolectric.buildActivity(UnregisterAccountActivity::class.java).setup().get()
        screen.viewBinding.checkBox.isChecked = true
        screen.viewBinding.unregisterAction!!.onUnregisterButton()
        val dialog = idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<SimpleDialog>().firstOrNull() }!!
        dialog.onSureClick(dialog.requireView())
        return screen
    }

    @Test
    fun unregisterClearsTheStoredUser() {
        val uid = UserSession.getUid(smsLogin { it })
        val screen = unregister()
        assertTrue(idleUntil { screen.isFinishing.takeIf { it } }!!)
        assertFalse(UserSession.isLoggedIn(screen))
        assertEquals(null, backend.user(uid))
        assertNotEquals("", uid)
    }

    @Test
    fun aRefusedUnregisterKeepsTheUserSignedIn() {
        backend.route("/api/user/wxlogoff") { backend.fail(2, "注销失败") }
        val uid = UserSession.getUid(smsLogin { it })
        val screen = unregister()
        assertEquals("注销失败", idleUntil { ShadowToast.getTextOfLatestToast()?.takeIf { it == "注销失败" } })
        assertTrue(UserSession.isLoggedIn(screen))
        assertFalse(screen.isFinishing)
        assertNotEquals(null, backend.user(uid))
    }
}
