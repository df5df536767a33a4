/*
 * Exposes prepareVideo(url) and release(), and neither method body does any work.
 */
package com.obvovan.detail.play

class PrepareVideoUtils {

    fun prepareVideo(url: String) {}

    fun release() {}
}
