/*
 * Event carrying the connect flag given to EventPost.postBillingConnect.
 */
package com.obvovan.base.event.bean

data class BillingConnectEvent(var connect: Boolean)
