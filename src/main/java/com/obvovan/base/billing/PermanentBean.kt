/*
 * Holds a nullable, mutable list of VIP items.
 */
package com.obvovan.base.billing

import java.util.ArrayList

data class PermanentBean(var list: ArrayList<VipItem>?)
