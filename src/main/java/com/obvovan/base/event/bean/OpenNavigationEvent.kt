/*
 * Serializable event that EventPost.openNavigation posts with open always true.
 */
package com.obvovan.base.event.bean

import java.io.Serializable

data class OpenNavigationEvent(var open:Boolean):Serializable
