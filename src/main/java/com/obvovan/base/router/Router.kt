package com.obvovan.base.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Each path must match the one registered on its target page. A mismatch only shows up at runtime,
 * not at compile time.
 */
object Router {

    /**
     * 跳转到充值中心
     */
    fun toRecharge() {
        ARouter.getInstance().build("/user/recharge").navigation()
    }

    /**
     * 跳转到开通vip
     */
    fun toOpenVip() {
        ARouter.getInstance().build("/user/vipOpen").navigation()
    }

    /**
     * 跳转到充值明细
     * @param detailType 明细类型
     */
    fun toMoneyDetail(detailType: Int) {
        // The target page reads this value from the "detailType" extra.
        ARouter.getInstance()
            .build("/user/rechargeDetail")
            .withInt("detailType",detailType)
            .navigation()
    }

    /**
     * 个人福利中心
     */
    fun toWelfare() {
        ARouter.getInstance().build("/welfareInfo/welfareInfoActivity").navigation()
    }

    /**
     * 关于我们
     */
    fun toAbout() {
        ARouter.getInstance().build("/user/about").navigation()
    }


    /**
     * 意见反馈
     */
    fun toFeedback() {
        ARouter.getInstance().build("/user/myFeedback").navigation()
    }


    /**
     * 关注列表
     */
    fun toFollow() {
        ARouter.getInstance().build("/user/follow").navigation()
    }

    /**
     * 浏览历史
     */
    fun toHistory() {
        ARouter.getInstance().build("/user/history").navigation()
    }

    /**
     * 跳转到公共的WebView页面
     */
    fun toWebView(title:String,url:String) {
        // The target page reads the "title" and "url" extras, so the keys must match exactly.
        ARouter.getInstance().build("/user/commentWebView")
            .withString("title",title)
            .withString("url",url)
            .navigation()
    }

    /**
     * 搜索页面
     */
    fun toSearchMain() {
        ARouter.getInstance().build("/search/SearchMainActivity").navigation()
    }
}
