/*
 * A right-anchored, landscape payment dialog for one media item that shows the user's coin balance
 * against the item's price and offers buying with coins, recharging, opening VIP or watching a
 * rewarded ad. onViewCreated sizes the panel to 80% of the screen width and adds a transparent
 * half-width layer on the left that dismisses the dialog. It reads the price once, then calls
 * refreshWallet, which compares it with the stored balance to pick the buy-button text. The
 * fragment registers with EventBus while its view exists, so wallet events refresh the balance and
 * purchase events close the dialog.
 */
package com.obvovan.detail.pay

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.NumberUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.screenWidth
import com.obvovan.base.utils.setClick
import com.obvovan.detail.R
import com.obvovan.detail.databinding.PayBottomViewBinding
import com.obvovan.detail.listener.VideoBuyListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//横版播放详情
class PayHorizontalFragment(@LayoutRes contentLayoutId: Int = R.layout.pay_bottom_view) :
        DialogFragment(contentLayoutId){
    /**
     * Must be assigned before the view is created, because onViewCreated reads its price and
     * is_first only once.
     */
    var mediaDetailEntry: MediaDetailEntry?=null
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    /**
     * Whole-coin price of the item, set from mediaDetailEntry in onViewCreated.
     */
    private var priceValue=0
    /**
     * Current coin balance, rewritten by every refreshWallet call and compared with priceValue.
     */
    private var money=0
    var loadingDialog: MaterialDialog?=null
    /**
     * Notified when the rewarded-ad option is tapped; the dialog stays open for that action.
     */
    var videoBuyListener: VideoBuyListener?=null

    companion object {
        const val tag: String = "PayBottomSheetFragment"
    }
    var payBottomViewBinding: PayBottomViewBinding?=null

    /**
     * Supplies the black, shadowless horizontal style used for the dialog window.
     */
    override fun getTheme(): Int {
        return com.obvovan.base.R.style.no_horizontal_shadow_theme_dialog_black
    }
    var check: Boolean = false
    /**
     * Clears the window background so only the rounded panel and the transparent tap layer show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var retDialog = super.onCreateDialog(savedInstanceState)
        retDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retDialog.window?.attributes?.windowAnimations = com.obvovan.base.R.style.no_horizontal_shadow_theme_dialog_black
        // Lets the dialog draw behind the status bar, which the next line makes transparent.
        retDialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        retDialog?.window?.statusBarColor = Color.TRANSPARENT

        return retDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Pairs with the register call in onViewCreated, so events stop reaching this fragment once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this);

        payBottomViewBinding = PayBottomViewBinding.bind(view)
        payBottomViewBinding?.close?.visibility=View.INVISIBLE
        payBottomViewBinding?.root?.setBackgroundResource(R.drawable.bg_horizontal_ro)
        // The panel is 80% of the screen width and pinned to the right; on a 1000px screen it is
        // 800px wide and starts at 200px.
        var screenWidth = (ApplicationContext.getContext().screenWidth() * 0.8).toInt()
        val lp = (payBottomViewBinding?.root?.layoutParams as FrameLayout.LayoutParams)
        lp.width = screenWidth
        lp.gravity = Gravity.RIGHT
        payBottomViewBinding?.root?.layoutParams = lp
        var lp2 = (payBottomViewBinding?.clParent?.layoutParams as ConstraintLayout.LayoutParams)
        // The content block is 45% wide and pinned to the parent's end; on a
        // 1000px screen it spans 550 to 1000px.
        lp2.width=(ApplicationContext.getContext().screenWidth() * 0.45).toInt()
        lp2.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID
        payBottomViewBinding?.clParent?.layoutParams=lp2

        // Transparent area on the left half that closes the dialog when tapped
        var view=View(activity)
        view.setBackgroundColor(Color.TRANSPARENT)
        var lp3= FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Covers the left half of the screen, 500px on a 1000px screen, so taps on the area beside
        // the panel dismiss the dialog.
        lp3.width=(ApplicationContext.getContext().screenWidth() * 0.5).toInt()
        lp3.gravity=Gravity.START
        dialog?.addContentView(view,lp3)
        view.setOnClickListener {
           onCloseClick(it)
        }

        // The rewarded-ad option appears only while the app config enables it.
        payBottomViewBinding?.rewardedption?.visibility=if (AppConfig.isOpenRewarded){
            View.VISIBLE
        }else{
            View.GONE
        }
        payBottomViewBinding?.closeV.setClick {
            dismiss()
        }
        payBottomViewBinding?.close.setClick {
            dismiss()
        }
        // The initial state from check is overwritten a few lines below by the stored auto-buy
        // preference.
        payBottomViewBinding?.checkBox?.isChecked=check
        payBottomViewBinding?.checkBoxLayout.setClick {
            payBottomViewBinding?.checkBox?.let {
                it.isChecked = !it.isChecked
            }
        }
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            check=isChecked
        }

        // The price is passed through NumberUtils.multiply by "1" and then converted to a whole
        // number with toInt.
        priceValue=  NumberUtils.multiply(mediaDetailEntry?.price, "1").toInt()
        payBottomViewBinding?.tvFree?.visibility= if(mediaDetailEntry?.is_first==true) View.VISIBLE else View.GONE
        // Shows the saved auto-buy-next-episode choice.
        payBottomViewBinding?.checkBox?.isChecked = UserPreferences.autoBuyNextEpisode
        // Android keeps one checked-change listener, so this one replaces the one above and
        // toggles now write the preference instead of check.
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            UserPreferences.autoBuyNextEpisode = isChecked
        }
        // Toggles the box and saves the resulting state as the auto-buy preference.
        payBottomViewBinding?.checkBoxLayout?.setClick {
            payBottomViewBinding?.checkBox?.let {
                it.isChecked = !it.isChecked
            }
            UserPreferences.autoBuyNextEpisode = payBottomViewBinding?.checkBox?.isChecked == true
        }


        payBottomViewBinding?.title?.setTextColor(Color.WHITE)
        payBottomViewBinding?.checkBoxText?.setTextColor(Color.WHITE)
        // Moves the top close view down by 50dp, then hides it.
        val lp4 = (payBottomViewBinding?.closeV?.layoutParams as ConstraintLayout.LayoutParams)
        lp4?.topMargin=dp2px(50)?:0
        payBottomViewBinding?.closeV?.layoutParams=lp4
        payBottomViewBinding?.closeV?.visibility=View.INVISIBLE

        // Must run after priceValue is set, since refreshWallet compares the balance against it.
        refreshWallet()
        payBottomViewBinding?.price?.text=priceValue.toString() + "金幣"
        // Chooses the action by balance: with 30 coins and a price of 50 it opens recharge; with
        // 50 or more it buys.
        payBottomViewBinding?.payOne.setClick {
            if (money < priceValue) {
                Router.toRecharge()
            }else{
                buyWithGold()
            }
        }
        payBottomViewBinding?.subscription.setClick {

            Router.toOpenVip()
        }
        payBottomViewBinding?.rewardedption.setClick {
            videoBuyListener?.adRewarded()
        }
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
    /**
     * Runs on the main thread. Type 0 re-reads the balance and type 1 closes the dialog; any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        if (subjectGoodEvent.type==0){
            refreshWallet()
        }else if (subjectGoodEvent.type==1){
            dismiss()
        }
    }

    /**
     * Reads the balance from the stored user info, shows it in the title and swaps the buy text
     * and arrow. With a balance below the price it shows the shortage text and arrow; when the
     * balance is equal to or above the price it shows the buy text and hides the arrow.
     */
    private fun refreshWallet() {
        money = NumberUtils.multiply(UserPreferences.userInfo?.money, "1").toInt()
        payBottomViewBinding?.title?.text = getString(com.obvovan.base.R.string.my_wallet, money.toString())
        Log.e("moneydetial","money:"+money+"___price:"+priceValue)
        if (money < priceValue) {
            payBottomViewBinding?.payOneText?.text= getString(com.obvovan.base.R.string.gold_shortage)
            payBottomViewBinding?.payOneArrow?.visibility= View.VISIBLE
        }else{
            payBottomViewBinding?.payOneText?.text= getString(com.obvovan.base.R.string.to_buy_current)
            payBottomViewBinding?.payOneArrow?.visibility= View.INVISIBLE
        }
    }

    /**
     * Shows an error toast and stops when there is no network; the check is skipped when the
     * fragment has no context.
     */
    private fun buyWithGold() {
        context?.let {
            if (!NetWorkUtils.isConnected(it)) {
                AppToast.show(it, it.getString(com.obvovan.base.R.string.tobuy_error))
                return
            }
        }


    }



}
