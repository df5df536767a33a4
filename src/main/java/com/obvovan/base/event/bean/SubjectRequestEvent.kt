package com.obvovan.base.event.bean

import java.io.Serializable

/**
 * Posted by subjecRequest; the retry in NetErrorFragment always sends type 0.
 */
data class SubjectRequestEvent(var type: Int) : Serializable
