/*
 * Creates ProfileApi lazily, only once, and exposes that shared instance to every BaseViewModel as
 * an extension property.
 */
package com.obvovan.profile.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

@JvmField
val profileApiLazy: Lazy<ProfileApi> =lazy{
    NetWorkManager.createApi(ProfileApi::class.java,"https://video.example",CusConverterFactory.create())
}
val BaseViewModel.profileApiService: ProfileApi get() = profileApiLazy.value
