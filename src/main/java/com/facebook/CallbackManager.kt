package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

/** The interface to process the results from onActivityResult  */
interface CallbackManager {
  /**
   * The method to call in the Activity's onActivityResult method
   *
   * @param requestCode the request code passed to the onActivityResult call
   * @param resultCode the result code passed to the onActivityResult call
   * @param data the Intent object passed to the onActivityResult call
   * @return true if the onActivityResult processed the call successfully
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
  object Factory {
    /**
     * The method to create a new CallbackManager
     *
     * @return the created CallbackManager
     */
    @JvmStatic
    fun create(): CallbackManager {
      // Each call returns a new, separate instance rather than a shared one.
      return CallbackManagerImpl()
    }
  }

  /**
   * The ActivityResultParameters to process activity result from onActivityResult. It is constructed
   * with request code, result code and result Intent passed to onActivityResult. This is a
   * simple data class that used to transfer parameters between Facebook SDK internal classes.
   */
  data class ActivityResultParameters(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?
  )
}
