/*
 * Declares five log severity levels, visible only within this file.
 */
package com.obvovan.base.utils

private enum class LEVEL {
    V, D, I, W, E
}
