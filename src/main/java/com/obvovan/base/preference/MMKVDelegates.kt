/*
 * Extension functions on MMKV build ReadWriteProperty delegates, each bound to one key. The
 * delegated property's own name is ignored, so the stored key is whatever name was passed in.
 * Every read decodes from MMKV and every write encodes immediately, so the delegate never caches a
 * value.
 */
package com.obvovan.base.preference

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that read and write one MMKV key each.
 */
fun MMKV.string(name: String, default: String? = null): ReadWriteProperty<Any, String?> =
    object : ReadWriteProperty<Any, String?> {
        // The default is returned when name has no stored value.
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = decodeString(name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            encode(name, value)
        }
    }

fun MMKV.int(name: String, default: Int = 0): ReadWriteProperty<Any, Int> =
    object : ReadWriteProperty<Any, Int> {
        // An absent key reads as default, 0 unless given.
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = decodeInt(name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            encode(name, value)
        }
    }

fun MMKV.boolean(name: String, default: Boolean = false): ReadWriteProperty<Any, Boolean> =
    object : ReadWriteProperty<Any, Boolean> {
        // An absent key reads as default, false unless given.
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = decodeBool(name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            encode(name, value)
        }
    }
