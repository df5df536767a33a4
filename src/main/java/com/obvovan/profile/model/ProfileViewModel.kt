package com.obvovan.profile.model

import android.app.Application

import com.obvovan.base.base.BaseViewModel

/**
 * Holds no state or behaviour of its own beyond BaseViewModel.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {
}
