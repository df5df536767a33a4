package com.evnora.module_videoinfo.viemodel

import android.app.Activity
import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.bean.MediaEntry
import com.obvovan.base.business.request
import com.obvovan.base.business.requestAny
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.SingleLiveData
import com.obvovan.base.utils.loge
import com.evnora.module_videoinfo.net.getVideoApiService

class VideoViewModel(application: Application) : BaseViewModel(application) {

    var videoDetailRsLD = SingleLiveData<NetResponse<MediaEntry>>()
    var eveyBodyRsLD = SingleLiveData<List<BaseVideoInfo>>()
    /**
     * Reports true when the request succeeds and false when it fails. A null block means no result
     * is reported.
     */
    fun changeTrack(isFollow: Boolean, albumId: Int, block: ((flag: Boolean) -> Unit)? = {}){
        try {
            if (isFollow) {
                request({ getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application)).setFollow(hashMapOf(
                    "album_id" to albumId
                )) },{
                    block?.invoke(true)
                },doError = {
                    AppToast.show(getApplication(), it.displayMessage ?: "异常")
                    block?.invoke(false)
                })
            } else {
              // Cancelling sends the id as a one-element list under "album_ids", while following
              // sends a single "album_id". A failed cancel shows no toast.
              request({ getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application)).cancelFollow(hashMapOf(
                    "album_ids" to arrayListOf(albumId)
                )) },{
                  block?.invoke(true)
              },doError = {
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
        }, doError = {
            toCheckError(it,
                activity, block)
        })
    }


    /**
     * On error this posts null instead of an empty list, so observers must treat null as a failed
     * load.
     */
    fun loadEveyBodyData(albumId: Int){
        request({
            getVideoApiService(this)
                .getEveyBody(hashMapOf(
                    "album_id" to albumId,
                    "page_type" to 2
                ))
        }, {
            eveyBodyRsLD.value = it
        }, doError = {
            eveyBodyRsLD.value = null
        })
    }

    /**
     * On error the LiveData gets null, and the error message is logged only when it is non-null.
     */
    fun loadVideoDetail(albumId: Int){
        requestAny({
            getVideoApiService(this)
                .getVideoInfo(hashMapOf(
                    "album_id" to albumId
                ))
        },{
            videoDetailRsLD.value = it
        } , doError = {
            videoDetailRsLD.value = null
            it.message?.let { message -> loge(message) }
        })
    }

}
