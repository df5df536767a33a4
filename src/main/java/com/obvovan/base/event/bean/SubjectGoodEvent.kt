/*
 * Serializable event wrapping the integer type given to EventPost.subjectGood.
 */
package com.obvovan.base.event.bean

import java.io.Serializable

data class SubjectGoodEvent(var type: Int) : Serializable
