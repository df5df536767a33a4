/*
 * Keywords are kept in a dedicated MMKV instance as a JSON array under searchHistoryJson.
 * searchList parses that string on every read, and insertSearchHistory rewrites the whole string.
 * mmkv is created lazily, on first access to this object.
 */
package com.obvovan.base.preference

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Search-side preference: the keyword history, newest first, kept as one JSON list.
 */
object SearchPreferences {
    private val mmkv by lazy {
        MMKV.mmkvWithID("SearchPreferences")
    }

    var searchHistoryJson by mmkv.string("searchHistoryJson", "")

    val searchList: List<String>
        get() = Gson().fromJson<List<String>>(searchHistoryJson, object : TypeToken<List<String>>() {}.type)
            ?: emptyList()

    /**
     * Puts the keyword first; an earlier entry of the same keyword is dropped.
     */
    fun insertSearchHistory(keyword: String) {
        // Blank keywords such as "  " are ignored and leave the history unchanged.
        if (keyword.isBlank()) return
        val list = searchList.toMutableList()
        // remove drops only the first equal entry; because every insert deduplicates, there is at
        // most one. Example: [b, a] plus "a" gives [a, b].
        list.remove(keyword)
        list.add(0, keyword)
        searchHistoryJson = Gson().toJson(list)
    }
}
