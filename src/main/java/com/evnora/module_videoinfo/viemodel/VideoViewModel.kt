/*
 * Loads album details and related videos, changes an album's follow state and checks whether an
 * episode can be bought. Each public method passes a suspend call on the video API service to
 * request or requestAny, along with a success callback and an error callback. Results go back
 * either through a Boolean callback from the caller or into one of two SingleLiveData fields,
 * which are set to null on error. The purchase check calls checkVid, then hands off to
 * toCheckSuccess or toCheckError, and each of those calls block once.
 */
package com.evnora.module_videoinfo.viemodel

import android.app.Activity
import android.app.Application
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.OperationEntity
import com.obvovan.base.bean.MediaEntry
import com.obvovan.base.business.request
import com.obvovan.base.business.requestAny
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.SingleLiveData
import com.obvovan.base.utils.loge
import com.obvovan.detail.net.getVideoApiService

class VideoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the whole NetResponse wrapper from requestAny, not just the MediaEntry. Observers must
     * handle null, which is set when the request fails.
     */
    var videoDetailRsLD = SingleLiveData<NetResponse<MediaEntry>>()
    var eveyBodyRsLD = SingleLiveData<List<BaseVideoInfo>>()
    /**
     * Following sends album_id as a single Int, but unfollowing sends album_ids as a one-element
     * list. block gets true on success and false on error.
     */
    fun changeTrack(isFollow: Boolean, albumId: Int, block: ((flag: Boolean) -> Unit)? = {}){
        try {
            if (isFollow) {
                request({ getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application)).setFollow(hashMapOf(
                    "album_id" to albumId
                )) },{
                    block?.invoke(true)
                },error = {
                    AppToast.show(getApplication(), it.displayMessage ?: "异常")
                    block?.invoke(false)
                })
            } else {
              request({ getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application)).cancelFollow(hashMapOf(
                    "album_ids" to arrayListOf(albumId)
                )) },{
                  block?.invoke(true)
              },error = {
                  block?.invoke(false)
              })
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    fun toCheck(activity: Activity,vid: Int,pid: Int, isPlanB: Boolean = false, block: (Boolean) -> Unit){
        request({ checkVid(vid , pid) },{
            toCheckSuccess(it, block, activity)
        }, error = {
            toCheckError(it,
                activity, block)
        })
    }

    private suspend fun checkVid(vid: Int, pid: Int) = getVideoApiService(this).doCheckCanBuy(hashMapOf(
        "album_id" to vid,
        "episode_id" to pid
    ))

    private fun toCheckSuccess(it: OperationEntity?, block: (Boolean) -> Unit, activity: Activity) {
        // Passes only when result is a Double that truncates to 0. For example, 0.0 gives true,
        // while 1.0, a non-Double result or a null entity shows the error toast and gives false.
        if (it?.result is Double && (it.result as Double).toInt() == 0) {
            block(true)
        } else {
            AppToast.show(activity, activity.getString(R.string.str_set_error))
            block(false)
        }
    }

    private fun toCheckError(e: CoreApiException, activity: Activity, block: (Boolean) -> Unit) {
        // Connectivity is checked at error time to choose the message. When online, the server's
        // displayMessage is shown, or the exception message if that is null.
        if (!NetWorkUtils.isConnected(activity)) {
            AppToast.show(activity, activity.getString(R.string.network_error))
        } else {
            AppToast.show(activity, e.displayMessage ?: e.message)
        }
        block(false)
    }


    fun loadEveyBodyData(albumId: Int){
        request({
            getVideoApiService(this)
                .getEveyBody(hashMapOf(
                    "album_id" to albumId,
                    "page_type" to 2
                ))
        }, {
            eveyBodyRsLD.value = it
        }, error = {
            eveyBodyRsLD.value = null
        })
    }

    fun loadVideoDetail(albumId: Int){
        requestAny({
            getVideoApiService(this)
                .getVideoInfo(hashMapOf(
                    "album_id" to albumId
                ))
        },{
            videoDetailRsLD.value = it
        } , error = {
            videoDetailRsLD.value = null
            it.message?.let { message -> loge(message) }
        })
    }

}
