/*
 * Shows a bottom sheet for buying one episode with the user's balance: it compares the stored
 * balance with the episode price, then either buys through PayViewModel, opens the recharge page,
 * opens the VIP page, or asks VideoBuyListener for a rewarded ad. mediaDetailEntry, albumId and
 * mIsCrossSet must be set before the view is created, because the price is read only once, in
 * onViewCreated. The fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroy. While it is registered, SubjectGoodEvent type 0 refreshes the balance and type 1
 * closes the sheet.
 */
package com.obvovan.detail.pay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.NumberUtils
import com.obvovan.base.utils.setClick
import com.obvovan.detail.R
import com.obvovan.detail.databinding.PayBottomViewBinding
import com.obvovan.detail.listener.VideoBuyListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayBottomSheetFragment @JvmOverloads constructor(private val contentLayoutId: Int = R.layout.pay_bottom_view)  :BottomSheetDialogFragment(){

    var videoBuyListener: VideoBuyListener? = null
    var mediaDetailEntry: MediaDetailEntry? = null
    /**
     * When true, tapping the buy button only shows an error toast, whatever the balance.
     */
    var  mIsCrossSet = false
    var payBottomViewBinding: PayBottomViewBinding? = null
    /**
     * Sets the checkbox's first state; the preference read in onViewCreated then overrides that
     * state.
     */
    var check = false
    /**
     * Set before the purchase request and cleared in its callback, so repeated taps cannot send a
     * second request while one is in flight.
     */
    private var buying = false
    /**
     * The balance as an integer, re-read from UserPreferences on every updatePayState call.
     */
    private var money = 0
    /**
     * The episode price as an integer, used for every comparison against money.
     */
    private var price = 0
    var albumId: Int = 0

    /**
     * Scoped to this fragment, so the ViewModel lasts only as long as the sheet.
     */
    val viewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         val view: View ? =  inflater.inflate(contentLayoutId, container, false)
        view?.let {
            // The view has no parent yet, so the behavior is the dialog's own. The sheet opens
            // fully expanded, skips the collapsed state and cannot be dragged away.
            (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
                behavior.skipCollapsed = true
                behavior.setDraggable(false)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        payBottomViewBinding = PayBottomViewBinding.bind(view)

        payBottomViewBinding?.root?.setBackgroundResource(R.drawable.bg_top_radius16_black)
        payBottomViewBinding?.rewardedption?.isVisible = AppConfig.isOpenRewarded
        payBottomViewBinding?.closeV?.setClick {
            dismiss()
        }
        payBottomViewBinding?.close?.setClick {
            dismiss()
        }
        payBottomViewBinding?.checkBox?.isChecked = check
        payBottomViewBinding?.checkBoxLayout?.setClick {
            payBottomViewBinding?.checkBox?.isChecked = !(payBottomViewBinding?.checkBox?.isChecked ?: false)
        }
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { _,isCheck->
            check = isCheck
        }


        // A null mediaDetailEntry is passed straight to NumberUtils, so the price comes from
        // whatever that call returns.
        price = NumberUtils.multiply(mediaDetailEntry?.price,"1").toInt()
        payBottomViewBinding?.tvFree?.isVisible =
            mediaDetailEntry?.is_first ?: false
        // This overrides the state set from check. The listener and row click that follow replace
        // the earlier ones, so the box now tracks UserPreferences.autoBuyNextEpisode.
        payBottomViewBinding?.checkBox?.isChecked = UserPreferences.autoBuyNextEpisode
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            UserPreferences.autoBuyNextEpisode = isChecked
        }
        payBottomViewBinding?.checkBoxLayout?.setClick {
            payBottomViewBinding?.checkBox?.isChecked = !(payBottomViewBinding?.checkBox?.isChecked == true)
            UserPreferences.autoBuyNextEpisode = payBottomViewBinding?.checkBox?.isChecked == true
        }
        // Must run after price is assigned, because it compares the balance against it.
        updatePayState()
        payBottomViewBinding?.price?.text = String.format(MyResUtils.getString(com.obvovan.base.R.string.global_str_gold_notice), price)
        payBottomViewBinding?.payOne?.setClick {
            // The cross-set block is checked before the balance, so it wins even when the user can
            // afford the episode.
            if(this@PayBottomSheetFragment.mIsCrossSet){
                AppToast.show(this.context, getString(com.obvovan.base.R.string.str_set_error))
                return@setClick
            }
             // The in-flight guard applies only on the affordable path; a short balance always
             // goes to recharge.
             if (money >= price) {
                 if(buying)
                     return@setClick
                toBuy()
            }else{
                Router.toRecharge()
            }
        }
        payBottomViewBinding?.subscription?.text = getString(com.obvovan.base.R.string.subscription)
        payBottomViewBinding?.subscription?.setClick {
            Router.toOpenVip()
        }
        payBottomViewBinding?.rewardedption?.setClick {
            videoBuyListener?.adRewarded()
        }

    }

    /**
     * Delivered on the main thread, so the view can be updated directly; event types other than 0
     * and 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent){
        if (subjectGoodEvent.type == 0){
            updatePayState()
        }else if(subjectGoodEvent.type == 1){
            dismiss()
        }
    }

    fun toBuy(){
        // Offline, the sheet shows a toast and returns before buying is set. With no context
        // attached, this check is skipped and the request still goes out.
        this.context?.takeIf {
            !NetWorkUtils.isConnected(it)
        }?.let {
            AppToast.show(it, it.getString(com.obvovan.base.R.string.tobuy_error))
            return
        }
        buying = true
        // A missing episode id is sent as 0.
        viewModel.toBuy(albumId, mediaDetailEntry?.eId ?: 0){
            buying = false
            // A null result means the request failed; the sheet stays open so the user can retry.
            if (it == null) {
                AppToast.show(this.context, this.context?.getString(com.obvovan.base.R.string.network_error) ?: "失败")
                return@toBuy
            }
            // A purchase counts only when code is "0" and a video URL comes back; anything else
            // shows the failure toast and closes the sheet.
            if (it.code == "0"  && !it.data?.videoUrl.isNullOrEmpty()) {
                var userInfo: UserInfoEntity? = UserPreferences.userInfo
                // Deducts the price locally instead of refetching the user. For example, money
                // "100" and price "30" give a stored money of "70.0".
                userInfo?.let {me->
                    val money = me.money?.toDouble() ?: 0.0
                    val price = mediaDetailEntry?.price?.toDouble() ?: 0.0
                    me.money = (money - price).toString()
                }
                UserPreferences.updateUserInfo(userInfo)
                this.context?.let {
                    AppToast.show(it,this.context?.getString(com.obvovan.base.R.string.str_success_buy) ?: "失败")

                }
                // The player gets the new URL before the sheet closes.
                videoBuyListener?.paySuccess(it.data?.videoUrl, true)
                dismiss()
                return@toBuy
            }
            this.context?.let {
                AppToast.show(it,this.context?.getString(com.obvovan.base.R.string.str_fail_buy) ?: "失败")

            }

            dismiss()
        }
    }

    fun updatePayState() {
        // Re-reading the preferences lets a type-0 event, such as one after a recharge, show the
        // new balance.
        money = NumberUtils.multiply(UserPreferences.userInfo?.money,"1").toInt()
        payBottomViewBinding?.title?.text = getString(com.obvovan.base.R.string.my_wallet,money.toString())
        Log.e("moneydetial","money:$money" + "___price:$price")
        // For example, a balance of 50 against a price of 30 shows the buy style with the arrow
        // hidden. A balance of 20 shows the shortage style with the arrow visible, and a tap opens
        // recharge.
        if (money >= price) {
            payBottomViewBinding?.payOne?.setBackgroundResource(com.obvovan.base.R.drawable.btn_pay_round22)
            payBottomViewBinding?.payOneText?.text = getString(com.obvovan.base.R.string.to_buy_current)
            payBottomViewBinding?.payOneText?.setTextColor(
                ContextCompat.getColorStateList(
                    ApplicationContext.getContext(),
                    com.obvovan.base.R.color.white
                )
            )
            payBottomViewBinding?.payOneArrow?.visibility = View.INVISIBLE
        } else {
            payBottomViewBinding?.payOne?.setBackgroundResource(R.drawable.bg_charge_border_radius22)
            payBottomViewBinding?.payOneText?.text = getString(com.obvovan.base.R.string.gold_shortage)
            payBottomViewBinding?.payOneText?.setTextColor(
                ContextCompat.getColorStateList(
                    ApplicationContext.getContext(),
                    com.obvovan.base.R.color.yellow_FB762D
                )
            )
            payBottomViewBinding?.payOneArrow?.visibility = View.VISIBLE
        }

    }

    override fun getTheme(): Int {
        return com.obvovan.base.R.style.no_shadow_theme_dialog_black
    }

    override fun dismiss() {
        super.dismiss()
    }


    /**
     * Fragment tag for callers that show this sheet.
     */
    companion object {
        const val tag = "PayBottomSheetFragment"
    }
}
