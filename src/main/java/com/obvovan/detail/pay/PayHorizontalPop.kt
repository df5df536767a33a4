/*
 * Shows a right-sliding panel where the user buys the current episode with wallet coins, or goes
 * to recharge, VIP or a rewarded ad. onViewCreated binds the layout, registers on EventBus, sizes
 * the window, wires the clicks and computes price and balance. refreshMoney compares the balance
 * with the price to label the pay button, and the pay click uses the same comparison. purchase
 * asks PayViewModel to buy, deducts the price from the stored user on success and reports the
 * video URL to videoBuyListener. SubjectGoodEvent can later refresh the balance or close the
 * panel.
 */
package com.obvovan.detail.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.NumberUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.screenHeight
import com.obvovan.base.utils.setClick
import com.obvovan.detail.R
import com.obvovan.detail.databinding.PayBottomViewBinding
import com.obvovan.detail.listener.VideoBuyListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

class PayHorizontalPop(
    val context: FragmentActivity,
    val mediaDetailEntry: MediaDetailEntry,
    val albumId: Int
) : BasePopupWindow(context) {

    private lateinit var payBottomViewBinding: PayBottomViewBinding
    var videoBuyListener: VideoBuyListener? = null
    /**
     * Whole-coin balance and episode price; both are set in onViewCreated, price first, so the
     * first refreshMoney compares real values.
     */
    private var money: Int = 0
    private var price: Int = 0
    /**
     * Initial state pushed into the checkbox; the first checked-change listener keeps it in step
     * until that listener is replaced further down.
     */
    var check: Boolean = false
    /**
     * Scoped to the hosting activity and created on first access, which is the first purchase.
     */
    val viewModel: PayViewModel by lazy {
        ViewModelProvider(context).get(PayViewModel::class.java)
    }
    /**
     * While true, the pay button only shows an error toast and never buys or opens recharge.
     */
    var mIsCrossSet = false

    init {
        setContentView(R.layout.pay_bottom_view)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.slide_right_in)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationUtils.loadAnimation(context, R.anim.slide_right_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated so the popup stops receiving
        // SubjectGoodEvent after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackground(R.drawable.bg_horizontal_ro)


        payBottomViewBinding = PayBottomViewBinding.bind(contentView)
        setOutSideDismiss(true)
        EventBus.getDefault().register(this)
        payBottomViewBinding.root.setBackgroundResource(com.obvovan.base.R.drawable.bg_transparent)
        val height = ApplicationContext.getContext().screenHeight()
        // Width and height are both the screen height, giving a square panel anchored to the right
        // edge.
        setHeight(height)
        setWidth(height)
        setPopupGravity(Gravity.RIGHT)

        //是否显示激励广告入口
        payBottomViewBinding.rewardedption?.visibility = if (AppConfig.isOpenRewarded) View.VISIBLE else View.GONE
        //关闭弹窗按钮事件
        payBottomViewBinding.closeV.setClick {
            dismiss()
        }
        payBottomViewBinding.close.setClick {
            dismiss()
        }

        //横切进来的记住选择按钮需要默认选中
        payBottomViewBinding.checkBox?.isChecked = check

        //点击背景是否选中记住选择
        payBottomViewBinding.checkBoxLayout.setClick {
            payBottomViewBinding.checkBox?.isChecked = !(payBottomViewBinding.checkBox?.isChecked ?: false)
        }

        //保存横切弹窗选中情况
        payBottomViewBinding.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            check = isChecked
        }

        // Must run before refreshMoney, which compares the balance against this value.
        price = NumberUtils.multiply(mediaDetailEntry.price, "1").toInt()

        //是否显示免费试看字体
        payBottomViewBinding.tvFree.visibility = if (mediaDetailEntry.is_first) View.VISIBLE else View.GONE

        //是否开启自动购买
        payBottomViewBinding.checkBox.isChecked = UserPreferences.autoBuyNextEpisode
        // Replaces the listener that tracked check, so later toggles write autoBuyNextEpisode
        // instead.
        payBottomViewBinding.checkBox.setOnCheckedChangeListener { _, b ->
            UserPreferences.autoBuyNextEpisode = b

        }

        payBottomViewBinding.checkBoxLayout?.setClick {
            payBottomViewBinding.checkBox?.isChecked = !(payBottomViewBinding.checkBox?.isChecked ?: false)
            // Writes the preference directly, in addition to the checked-change listener.
            UserPreferences.autoBuyNextEpisode = payBottomViewBinding.checkBox?.isChecked ?: false
        }


        payBottomViewBinding.title?.setTextColor(Color.WHITE)
        payBottomViewBinding.checkBoxText?.setTextColor(Color.WHITE)
        var layoutParams = payBottomViewBinding.closeV?.layoutParams as ConstraintLayout.LayoutParams
        // Places the close button just under the status bar, raised by 10dp; INVISIBLE keeps its
        // space in the layout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() - 10.dp2px()
        payBottomViewBinding.closeV?.layoutParams = layoutParams
        payBottomViewBinding.closeV?.visibility = View.INVISIBLE


        //获取钱包金币数目
        refreshMoney()

        payBottomViewBinding.price.text = "${price}金幣"
        //购买
        payBottomViewBinding.payOne.setClick {
            //判断设置规则
            if (mIsCrossSet){
                AppToast.show(context, context.getString(com.obvovan.base.R.string.str_set_error))
                return@setClick
            }

            // Equal is enough: with money 50 and price 50 the purchase runs, with money 30 it
            // opens recharge.
            if (money >= price) {
                purchase()
            } else {
                Router.toRecharge()
            }

        }
        payBottomViewBinding.subscription?.text = context.getString(com.obvovan.base.R.string.subscription)
        payBottomViewBinding.subscription.setClick {
            Router.toOpenVip()
        }
        //激励广告
        payBottomViewBinding.rewardedption.setClick {
            videoBuyListener?.adRewarded()
        }
    }

    //提供外部更新状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        // Type 0 re-reads the balance, type 1 closes the popup, other types are ignored.
        if (subjectGoodEvent.type == 0) {
            refreshMoney()
        } else if (subjectGoodEvent.type == 1) {
            dismiss()
        }
    }

    private fun refreshMoney() {
        // Read from the stored user info each time, so a balance changed elsewhere appears after a
        // type 0 event.
        money = NumberUtils.multiply(UserPreferences.userInfo?.money, "1").toInt()
        payBottomViewBinding.title.text = context.getString(com.obvovan.base.R.string.my_wallet, money.toString())
        Log.e("moneydetial", "money:$money" + "___price:$price")


        if (money >= price) {
            payBottomViewBinding.payOneText.text = context.getString(com.obvovan.base.R.string.to_buy_current)
            payBottomViewBinding.payOneArrow.visibility = View.INVISIBLE

        } else {
            payBottomViewBinding.payOneText.text = context.getString(com.obvovan.base.R.string.gold_shortage)
            payBottomViewBinding.payOneArrow.visibility = View.VISIBLE
        }
    }

    private fun purchase() {
        // Checked before any request; offline shows a toast and leaves the popup open.
        if (!NetWorkUtils.isConnected(context)) {
            AppToast.show(context, context.getString(com.obvovan.base.R.string.tobuy_error))
            return
        }
        viewModel.toBuy(albumId, mediaDetailEntry.eId) {
            // A null result shows a network error and keeps the popup open for a retry.
            if (it == null) {
                AppToast.show(context, context.getString(com.obvovan.base.R.string.network_error))
                return@toBuy
            }
            // Success needs both code "0" and a non-empty videoUrl; anything else falls through to
            // the failure toast and dismiss.
            if (it.code == "0") {
                if (!it.data?.videoUrl.isNullOrEmpty()) {
                    var user = UserPreferences.userInfo
                    user?.apply {
                        // Inside apply this money is the user's field, not the popup's Int; for
                        // example "100.0" minus price "30" stores "70.0".
                        money = ((money?.toDouble() ?: 0.00) - (mediaDetailEntry.price?.toDouble() ?: 0.00)).toString()

                    }
                    //刷新了用户资料记得保存下来
                    UserPreferences.updateUserInfo(user)
                    AppToast.show(context, context.getString(com.obvovan.base.R.string.str_success_buy))
                    // The listener gets the URL before the popup dismisses.
                    videoBuyListener?.paySuccess(it.data?.videoUrl,true)
                    dismiss()
                    return@toBuy
                }
            }
            AppToast.show(context, context.getString(com.obvovan.base.R.string.str_fail_buy))
            dismiss()
        }


    }

}
