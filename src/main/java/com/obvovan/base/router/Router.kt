/*
 * Opens app screens through ARouter, with one method for each destination. Each method builds the
 * path held in RouterActivityPath, attaches any arguments as extras and calls navigation() at
 * once. The extra keys "detailType", "title" and "url" are the names the target pages read them
 * under.
 */
package com.obvovan.base.router

import com.alibaba.android.arouter.launcher.ARouter

object Router {

    /**
     * 跳转到充值中心
     */
    fun toRecharge() {
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_RECHARGE).navigation()
    }

    /**
     * 跳转到开通vip
     */
    fun toOpenVip() {
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_VIP).navigation()
    }

    /**
     * 跳转到充值明细
     * @param detailType 明细类型
     */
    fun toMoneyDetail(detailType: Int) {
        // The value goes through as an Int extra without any check.
        ARouter.getInstance()
            .build(RouterActivityPath.User.PAGER_RECHARGE_DETAIL)
            .withInt("detailType",detailType)
            .navigation()
    }

    /**
     * 个人福利中心
     */
    fun toWelfare() {
        // Takes its path from the WelfareInfo group rather than User.
        ARouter.getInstance().build(RouterActivityPath.WelfareInfo.PAGER_WELFARE).navigation()
    }

    /**
     * 关于我们
     */
    fun toAbout() {
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_ABOUT).navigation()
    }


    /**
     * 意见反馈
     */
    fun toFeedback() {
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_MY_FEEDBACK).navigation()
    }


    /**
     * 关注列表
     */
    fun toFollow() {
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_FOLLOW).navigation()
    }

    /**
     * 浏览历史
     */
    fun toHistory() {
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_HISTORY).navigation()
    }

    /**
     * 跳转到公共的WebView页面
     */
    fun toWebView(title:String,url:String) {
        // Both strings are passed as given, so an empty title or url is not caught here.
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_WEBVIEW)
            .withString("title",title)
            .withString("url",url)
            .navigation()
    }

    /**
     * 搜索页面
     */
    fun toSearchMain() {
        // Takes its path from the Search group.
        ARouter.getInstance().build(RouterActivityPath.Search.PAGER_SEARCH_MAIN_ACTIVITY).navigation()
    }
}
