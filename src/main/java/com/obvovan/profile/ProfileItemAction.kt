/*
 * Holds one profile menu row: title, icon resource id, click action, line and switch flags and an
 * optional binding.
 */
package com.obvovan.profile

import com.obvovan.profile.databinding.ItemPrileActionViewBinding

class ProfileItemAction {
    var title: String = ""
    var resId: Int = 0
    var isShowLine: Boolean = false
    var action: () -> Unit = {}
    var profileBinding: ItemPrileActionViewBinding? = null
    var line: Boolean = false
    var switchButton: Boolean = false
}
