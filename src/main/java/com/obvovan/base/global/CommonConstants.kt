/*
 * Defines int tags that tell video items (0) apart from ad items (1).
 */
package com.obvovan.base.global

/**
 *  通用的常量
 */
class CommonConstants {
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_AD = 1
    }
}
