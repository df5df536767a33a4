package com.obvovan.base.event.bean

import java.io.Serializable

/**
 * Posted by subjectRequest; the retry in NetErrorFragment always sends type 0.
 */
data class SubjectRequestEvent(var type: Int) : Serializable
