/*
 * Contract for objects that report an integer type code through getType.
 */
package com.obvovan.base.interfaces

interface TypeInterfaces {
    fun getType(): Int
}
