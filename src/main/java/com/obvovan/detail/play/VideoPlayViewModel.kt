/*
 * Fetches video data through the detail API service and publishes the results as ResultState
 * values in LiveData. Each load builds a parameter map keyed by album_id and passes it to request
 * together with the target LiveData and a loading flag.
 */
package com.obvovan.detail.play

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.bean.MediaEntry
import com.obvovan.base.business.request
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.rpc.ResultState
import com.obvovan.detail.net.getVideoApiService

class VideoPlayViewModel(application: Application) : BaseViewModel(application) {
    var videoDetailRsLD = MutableLiveData<ResultState<MediaEntry>>()
    var eveyBodyRsLD = MutableLiveData<ResultState<MutableList<BaseVideoInfo>>>()


    /**
     * Adds page_type 1 to the album id and always passes false for the loading flag.
     */
    fun loadRecommendData(albumId: Int) {
        request(eveyBodyRsLD, false) {
            val map = HashMap<String, Any>()
            map["album_id"] = albumId
            map["page_type"] = 1
            getVideoApiService(this).getEveyBody(map)
        }
    }

    fun loadVideoDetail(albumId: Int, isShowLoading: Boolean = true) {
        request(videoDetailRsLD, isShowLoading) {
            val map = HashMap<String, Any>()
            map["album_id"] = albumId
            getVideoApiService(this).getVideoInfo(map)
        }
    }


}
