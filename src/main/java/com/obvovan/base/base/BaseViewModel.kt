/*
 * Open base view model that only passes the application to AndroidViewModel.
 */
package com.obvovan.base.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application) : AndroidViewModel(app)
