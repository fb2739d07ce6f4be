/*
 * Shows the VIP membership products and the signed-in user's membership state, and starts a WeChat
 * payment for the chosen product. On creation the activity observes the view model's product
 * LiveData, inflates one item view per product, and asks the model to load products for the
 * current uid. Tapping pay creates an order through the model, hands it to the WeChat helper and
 * keeps its pre-pay id. Each resume with a non-empty id checks the payment status: success saves
 * the session and rebinds user info, and every outcome clears the id. selectedProduct and
 * selectedProductId hold the selection shared by the pay handler and the item views.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.app.Application
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.ImageLoader
import app.common.UmengAnalytics
import app.common.UserSession
import app.common.WeChatHelper
import com.bumptech.glide.Glide
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityVipBinding
import com.pelnenia.remotecontrol.client.databinding.ItemVipBinding
import com.pelnenia.remotecontrol.client.model.VipProduct
import com.pelnenia.remotecontrol.client.model.WxOrder
import http.ApiClient
import app.datastore.getApp
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.requestInModel
import app.datastore.requestInModelWithApiException
import app.datastore.showToast
import app.datastore.showToastText

class VipActivity : BaseFragmentActivity<ActivityVipBinding>(R.layout.activity_vip) {
    private val viewModel by viewModels<VipViewMode>()

    /**
     * Null until a product with a background image arrives or the user taps one; while null,
     * onPayClick shows the unknown-product toast instead of ordering.
     */
    var selectedProduct: VipProduct.ProductItem? = null
    /**
     * Empty means no payment is waiting for a check; it is set only after the WeChat pay call
     * returns true, and cleared by checkPayStatus's complete callback.
     */
    var prePayId: String = ""

    /**
     * Every item binding gets this same LiveData so each item can compare it with its own id; it
     * starts empty, so no item matches at first.
     */
    val selectedProductId = MutableLiveData<String>("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.handler = VipActionHandler()
        viewBinding.redeemCode.let {
            // Assigning the combined flags replaces the paint's existing flags with just underline
            // and anti-alias.
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            it.setOnClickListener(this::onRedeemClick)
        }

        viewBinding.memberAgreement.setOnClickListener(this::onMemberClick)

        // Each emission rebuilds the whole list, and removeAllViews runs first so a later emission
        // does not append duplicate items.
        viewModel.productLiveData.observe(this) { product ->
            viewBinding.productContainer.let { layout ->
                layout.removeAllViews()
                product.productList.forEach { item ->
                    DataBindingUtil
                        .inflate<ItemVipBinding>(
                            layoutInflater,
                            R.layout.item_vip,
                            layout,
                            true
                        )
                        .let { itemBinding ->
                            itemBinding.selectedProductId = selectedProductId
                            // The lifecycle owner lets the item binding observe selectedProductId,
                            // so a new selection redraws every item.
                            itemBinding.lifecycleOwner = this
                            itemBinding.product = item
                            itemBinding.listener = VipActionHandler()
                            // Products with a background image become the selection in list order,
                            // so the last such product wins: for A(image), B(none), C(image), C
                            // ends selected.
                            if (!TextUtils.isEmpty(item.bkImg)) {
                                ImageLoader.loadUrl(itemBinding.icon, item.bkImg)
                                selectedProduct = item
                                selectedProductId.value = item.productId
                            } else {
                                itemBinding.icon.visibility = View.GONE
                            }
                        }
                }
                // The pay panel is shown once at least one product arrives; this code never hides
                // it again.
                if (product.productList.size > 0) {
                    viewBinding.payPanel.visibility = View.VISIBLE
                }
            }
        }
        viewModel.loadProducts(UserSession.getUid(this))
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume picks up a login or session change made while another
        // activity, such as the login screen, was in front.
        bindUserInfo()
        // A pending order id means a payment was started; check its status
        if (!TextUtils.isEmpty(prePayId)) {
            checkPay()
        }
    }

    private fun checkPay() {
        // Clearing the id in complete, which runs on success, failure and API error alike, keeps
        // the same order from being checked again on the next resume.
        viewModel.checkPayStatus(prePayId, { bindUserInfo() }, { prePayId = "" })
    }

    private fun onRedeemClick(view: View) {
        UmengAnalytics.recordEvent(this, "personal_center_redeem_code_onclick", "VIP")
        // Redeeming needs a login; the login screen is opened with "from" set to "vip".
        if (!isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("from", "vip"))
        } else {
            startActivity(Intent(this, RedeemCodeActivity::class.java))
        }
    }

    private fun onMemberClick(view: View) {
        WebViewActivity.start(this, "https://cdn.vendor.example/agreement/member.html")
    }

    private fun isLoggedIn() = UserSession.isLoggedIn(this)

    private fun bindUserInfo() {
        if (isLoggedIn()) {
            // A missing or empty name leaves the previous text in place rather than blanking it.
            var name = getValue(getDataStore2(this), "SP_USER_NAME", "") as String
            if (!TextUtils.isEmpty(name)) {
                viewBinding.userName.text = name
            }
            val image = getValue(getDataStore2(this), "SP_USER_AVATAR", "") as String
            Glide.with(this)
                .load(image)
                .placeholder(R.drawable.errorpic)
                .circleCrop()
                .into(viewBinding.avatar)
            val vip = getValue(getDataStore2(this), "SP_USER_VIP", false)
            val vipDate = getValue(getDataStore2(this), "SP_USER_VIP_DATE", "")
            viewBinding.loginTip.visibility = View.GONE
            viewBinding.loginEntry.visibility = View.GONE
            // The status needs both the flag and a non-empty date, but the button label needs only
            // the flag, so a VIP with no date shows "not active" yet the renew label.
            if (vip && !TextUtils.isEmpty(vipDate)) {
                viewBinding.vipStatus.text = getString(R.string.vip_active_date, vipDate)
                viewBinding.vipBadge.visibility = View.VISIBLE
            } else {
                viewBinding.vipStatus.text = getString(R.string.vip_not_active)
                viewBinding.vipBadge.visibility = View.INVISIBLE
            }
            if (vip) {
                viewBinding.payButton.text = getString(R.string.vip_buy_renew)
            } else {
                viewBinding.payButton.text = getString(R.string.vip_buy_continue)
            }
        } else {
            // Logged out: texts are cleared, the default avatar is shown and the login tip and
            // entry appear.
            viewBinding.userName.text = ""
            viewBinding.vipStatus.text = ""
            Glide.with(this)
                .load(R.drawable.errorpic)
                .placeholder(R.drawable.errorpic)
                .circleCrop()
                .into(viewBinding.avatar)

            viewBinding.loginTip.visibility = View.VISIBLE
            viewBinding.loginEntry.visibility = View.VISIBLE
        }
    }

    inner class VipActionHandler {
        fun onPayClick() {
            if (isLoggedIn()) {
                selectedProduct?.let {
                    // The callback runs only when the order request succeeds; the model ignores
                    // failures, so a failed order does nothing visible.
                    viewModel.createWxOrder(UserSession.getUid(this@VipActivity), it.productId) { item ->
                        if (WeChatHelper.getInstance().pay(
                                this@VipActivity,
                                item.toPayReq()
                            )
                        ) {
                            // Storing the id only after pay returns true means onResume checks
                            // only payments that were actually launched.
                            prePayId = item.prePayId
                        }
                    }
                }
                    ?: run {
                        showToast(this@VipActivity, R.string.err_unknown_product)
                    }
            } else {
                requireLogin()
            }
        }

        fun onCloseClick() {
            finish()
        }

        /** The VIP title in the header has no action of its own. */
        fun onVipClick() {
        }

        /**
         * Changing the selection needs a login; otherwise the login screen opens and the selection
         * stays as it was.
         */
        fun onProductClick(item: VipProduct.ProductItem) {
            if (isLoggedIn()) {
                selectedProductId.value = item.productId
                selectedProduct = item
            } else {
                requireLogin()
            }
        }

        private fun requireLogin() {
            if (!isLoggedIn()) {
                startActivity(Intent(this@VipActivity, LoginActivity::class.java).putExtra("from", "vip"))
            }
        }
    }

    class VipViewMode(val app: Application) : AndroidViewModel(app) {
        val productLiveData = MutableLiveData<VipProduct>()

        fun loadProducts(uid: String) {
            // The error callback is empty, so a failed load leaves productLiveData unchanged and
            // no items appear.
            requestInModel({
                ApiClient.getInstance().getApiMethod().getProductList(uid)
            }, {
                productLiveData.value = it
            }, {
            })
        }

        fun createWxOrder(uid: String, pid: String, cb: (WxOrder) -> Unit) {
            // The event is recorded before the request, so it counts taps even when creating the
            // order fails.
            UmengAnalytics.recordEvent(
                getApp(),
                "personal_center_member_button_vip_onclick",
                pid
            )
            requestInModel({
                ApiClient.getInstance().getApiMethod().getProductWxOrder(uid, pid)
            }, {
                cb(it)
            }, {
            })
        }

        fun checkPayStatus(ppid: String, success: () -> Unit, complete: () -> Unit) {
            requestInModelWithApiException({
                ApiClient.getInstance().getApiMethod().getProductPayStatus(ppid)
            }, {
                // The response is saved before success runs, so the bindUserInfo call that success
                // makes comes after the save.
                UserSession.save(app, it)
                success()
                complete()
            }, {
                complete()
            }, {
                // Only API error code 2 shows the payment-failure toast; other codes just
                // complete.
                if (it.code == 2) {
                    app.showToastText("支付失败，请重试")
                }
                complete()
            })
        }
    }
}
