/*
 * Static string helpers live in the companion object of a class that cannot be instantiated. They
 * cover null and blank checks that also treat the literal text "null" as empty, character case and
 * width conversions, digit normalization, resource lookup, number formatting and keyword
 * highlighting. The methods are independent and keep no state between calls. getString(id)
 * delegates to getString(id, args), which delegates to format, so a missing resource or a bad
 * pattern yields the id text or the raw pattern instead of an exception.
 */
package com.obvovan.base.utils

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import java.text.NumberFormat
import java.util.IllegalFormatException
import java.util.Locale

/**
 * <pre>
 * desc   : 字符串相关工具类
</pre> */
class StringUtils private constructor() {
    init {
        // Throws even when the private constructor is reached by reflection, so every member is
        // used through the companion object.
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {

        /**
         * 判断字符串是否为null或长度为0
         *
         * @param s 待校验字符串
         * @return `true`: 空<br></br>`false`: 不为空
         */
        @JvmStatic
        fun isEmpty(s: CharSequence?): Boolean {
            // Besides null and zero length, the exact four-character text "null" counts as empty:
            // isEmpty("null") is true, but isEmpty(" ") is false.
            return s == null || s.length == 0 || "null" == s.toString()
        }

        /**
         * 判断字符串是否为null或全为空格
         *
         * @param s 待校验字符串
         * @return `true`: null或全空格<br></br>`false`: 不为null且不全空格
         */
        @JvmStatic
        fun isSpace(s: String?): Boolean {
            if (s == null) return true
            // Uses Character.isWhitespace, so an empty string and one made only of tabs or
            // newlines both return true.
            for (i in s.indices) {
                if (!Character.isWhitespace(s[i])) {
                    return false
                }
            }
            return true
        }

        /**
         * 判断字符串是否为null或去除两端空白后为空
         *
         * @param s 待校验字符串
         * @return `true`: null或去除两端空白后为空<br></br>`false`: 其他
         */
        fun isTrimEmpty(s: String?): Boolean {
            // Trims every char whose code is at or below U+0020, so control characters count as
            // blank here, while Unicode whitespace above that range does not.
            return s == null || s.trim { it <= ' ' }.isEmpty()
        }

        /**
         * 判断两字符串是否相等
         *
         * @param s1 待校验字符串s1
         * @param s2 待校验字符串s2
         * @return `true`: 相等<br></br>`false`: 不相等
         */
        @JvmStatic
        fun equals(s1: CharSequence?, s2: CharSequence?): Boolean {
            // The same reference, including both null, is equal; one null against one non-null
            // falls through to false.
            if (s1 === s2) return true
            var length = 0
            // The also call stores s1's length for the loop bound; unequal lengths go straight to
            // false.
            if (s1 != null && s2 != null && s1.length.also {
                    length = it
                } == s2.length) {
                // Two Strings use String equality; any other pair, e.g. a StringBuilder and a
                // String, is compared char by char.
                if (s1 is String && s2 is String) {
                    return s1 == s2
                } else {
                    for (i in 0 until length) {
                        if (s1[i] != s2[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        /**
         * 判断两字符串忽略大小写是否相等
         *
         * @param s1 待校验字符串s1
         * @param s2 待校验字符串s2
         * @return `true`: 相等<br></br>`false`: 不相等
         */
        fun equalsIgnoreCase(s1: String?, s2: String?): Boolean {
            // Two nulls are equal; null against a non-null value is not.
            return if (s1 != null) s1.equals(s2, ignoreCase = true) else s2 == null
        }

        /**
         * null转为长度为0的字符串
         *
         * @param s 待转字符串
         * @return s为null转为长度为0字符串，否则不改变
         */
        fun null2Length0(s: String?): String {
            return s ?: ""
        }

        /**
         * 返回字符串长度
         *
         * @param s 字符串
         * @return null返回0，其他返回自身长度
         */
        fun length(s: CharSequence?): Int {
            return s?.length ?: 0
        }

        /**
         * 首字母大写
         *
         * @param s 待转字符串
         * @return 首字母大写字符串
         */
        fun upperFirstLetter(s: String?): String {
            if (s.isNullOrEmpty()) return ""
            // Only a lowercase first char changes; 32 is the ASCII distance between a letter and
            // its capital, e.g. 'a' (97) becomes 'A' (65).
            if (!Character.isLowerCase(s[0])) return s
            return s[0].toInt().minus(32).toChar()
                .toString() + s.substring(1)
        }

        /**
         * 首字母小写
         *
         * @param s 待转字符串
         * @return 首字母小写字符串
         */
        fun lowerFirstLetter(s: String?): String {
            if (s.isNullOrEmpty()) return ""
            // Only an uppercase first char changes, shifted up by 32, e.g. 'B' (66) becomes 'b'
            // (98).
            if (!Character.isUpperCase(s[0])) return s
            return s[0].toInt().plus(32).toChar()
                .toString() + s.substring(1)
        }

        /**
         * 反转字符串
         *
         * @param s 待反转字符串
         * @return 反转字符串
         */
        fun reverse(s: String?): String {
            if (s == null) return ""
            val len = s.length
            if (len <= 1) return s
            // Swaps mirrored pairs up to the middle; for "abcde", mid is 2, indices 0/4 and 1/3
            // swap and the centre char stays put.
            val mid = len shr 1
            val chars = s.toCharArray()
            var c: Char
            for (i in 0 until mid) {
                c = chars[i]
                chars[i] = chars[len - i - 1]
                chars[len - i - 1] = c
            }
            return String(chars)
        }

        /**
         * 转化为半角字符
         *
         * @param s 待转字符串
         * @return 半角字符串
         */
        fun toDBC(s: String?): String {
            if (s.isNullOrEmpty()) return ""
            val chars = s.toCharArray()
            for (i in chars.indices) {
                // Ideographic space U+3000 (12288) becomes an ASCII space, and U+FF01..U+FF5E
                // shift down by 65248 (0xFF01 − 0x21), e.g. U+FF21 becomes 'A' U+0041; null or
                // empty input gives "".
                if (chars[i].toInt() === 12288) {
                    chars[i] = ' '
                } else if ('\uFF01'.toInt() <= chars[i].toInt() && chars[i].toInt() < '\uFF5F'.toInt()) {
                    chars[i] = (chars[i].toInt() - 65248).toChar()
                } else {
                    chars[i] = chars[i]
                }
            }
            return String(chars)
        }

        /**
         * 转化为全角字符
         *
         * @param s 待转字符串
         * @return 全角字符串
         */
        fun toSBC(s: String?): String {
            if (s.isNullOrEmpty()) return ""
            val chars = s.toCharArray()
            for (i in chars.indices) {
                // Inverse of toDBC: a space becomes U+3000, and codes 33..126 shift up by 65248
                // into U+FF01..U+FF5E; DEL and non-ASCII chars pass through unchanged.
                if (chars[i].toInt() === 32) {
                    chars[i] = 12288.toChar()
                } else if ('!'.toInt() <= chars[i].toInt() && chars[i].toInt() < 127) {
                    chars[i] = (chars[i].toInt() + 65248).toChar()
                } else {
                    chars[i] = chars[i]
                }
            }
            return String(chars)
        }

        /**
         * 整数部分大于100时去掉小数部分；为空或解析失败时返回"0.0"
         * @param str
         * @return
         */
        fun getDotDecimal(str: String?): String? {
            try {
                if (!str.isNullOrEmpty()) {
                    var b: String = str
                    // Only the text before the first dot is parsed: "123.45" gives 123 > 100 and
                    // returns "123", while "99.5" and input without a dot come back unchanged. A
                    // prefix such as ".5" or "abc.1" makes parseInt throw, which is caught and
                    // yields "0.0".
                    if (b.contains(".") && Integer.parseInt(b.substring(0, b.indexOf("."))) > 100) {
                        b = b.substring(0, b.indexOf("."))
                    }
                    return b
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "0.0"
        }

        /**
         * 获取字符串中的数字之前的内容
         *
         * @param input 待转字符串
         * @return 目标内容
         */
        fun extractTextBeforeNumber(input: String): String {
            // The first digit, dot or comma ends the prefix, e.g. "USD 9.99" yields "USD ", and
            // input starting with a digit yields "". In Java regex, \d matches ASCII digits only
            // by default.
            val regex = "[\\d.,]".toRegex()
            val matchResult = regex.find(input)
            return if (matchResult != null) {
                input.substring(0, matchResult.range.first)
            } else {
                // 如果字符串中没有数字、点或逗号，返回整个字符串
                input
            }
        }

        /**
         * 替换字符串中的指定字符
         *
         * @param input 待转字符串
         * @return 目标内容
         */
        fun replaceArDigit(input: String): String {
            var s = input
            // Every comma and the Arabic decimal separator U+066B become '.', and Arabic-Indic
            // digits U+0660..U+0669 become ASCII 0..9, e.g. "١٢٫٥" becomes "12.5".
            s = s.replace(',', '.')
            s = s.replace('\u066B', '.')
            s = s.replace('٠', '0')
            s = s.replace('١', '1')
            s = s.replace('٢', '2')
            s = s.replace('٣', '3')
            s = s.replace('٤', '4')
            s = s.replace('٥', '5')
            s = s.replace('٦', '6')
            s = s.replace('٧', '7')
            s = s.replace('٨', '8')
            s = s.replace('٩', '9')
            return s
        }

        /**
         *
         *
         * 根据 [String.format] 将字符串的内容进行格式化
         *
         * @param str  字符串的格式
         * @param args 格式中的参数
         * @return 格式化后的字符串，如果 str 为 null, 则返回 null
         * @see String.format
         */
        @JvmStatic
        fun format(str: String?, vararg args: Any?): String? {
            var str = str
            // With no args, formatting is skipped, so a pattern with a literal % comes back as-is.
            // A mismatched pattern is logged and also returned unformatted. String.format uses the
            // default Locale for digits and separators.
            if (str != null && args.isNotEmpty()) {
                try {
                    str = String.format(str, *args)
                } catch (e: IllegalFormatException) {
                    e.printStackTrace()
                }
            }
            return str
        }

        /**
         * 从资源文件中返回一个字符串
         *
         * @param resId 要返回的字符串的资源 id
         * @return 成功读取返回相应的字符串，否则返回 id 的字符串形式
         */
        fun getString(@StringRes resId: Int): String? {
            // Passes an empty vararg, so format returns the resource text without applying it as a
            // pattern.
            return getString(resId, *arrayOf<Any?>())
        }

        /**
         * 从资源文件中返回一个字符串，该字符串内容可能包括有占位符，其内容为位置参数
         *
         * @param id         字符串资源 id
         * @param formatArgs 参数
         * @return 格式化后的字符串，如果字符串内容无占位符，则字符串内容不会进行格式化
         */
        @JvmStatic
        fun getString(@StringRes id: Int, vararg formatArgs: Any?): String? {
            return try {
                // A missing id is logged and replaced by the id's decimal text rather than thrown.
                val format = Utils.getApp().getString(id)
                format(format, *formatArgs)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                id.toString()
            }
        }

        /**
         * 从资源文件中返回一个字符串数组
         *
         * @param resId 字符串资源 id
         * @return 返回相应的字符串数组，如果失败，则数组中仅包含一个 resId 的字符串
         */
        fun getStringArray(@ArrayRes resId: Int): Array<String> {
            return try {
                // On a missing id, returns a one-element array holding the id as text, so the
                // fallback is never empty.
                Utils.getApp().resources.getStringArray(resId)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                arrayOf(resId.toString())
            }
        }

        /**
         * 判断 TextView 的文本或字符串去除两端空白后是否为空，或是否为"null"；其他类型返回 true
         *
         * @param t 值
         * @return 是否为空
         */
        fun <T> isEmpty(t: T): Boolean {
            // Any type other than TextView or String, including null, counts as empty. The trim
            // removes chars up to U+0020, but the "null" match uses the untrimmed text, so " null"
            // is not empty.
            val value: CharSequence =
                if (t is TextView) {
                    t.text.toString()
                } else if (t is String) {
                    t
                } else {
                    return true
                }
            // 去除两端 <= 空格 的字符后判断
            return value.trim { it <= ' ' }.toString() == "" || value == "null"
        }

        /**
         * 去除两端空白后为空或内容为"null"时返回""，否则返回原字符串
         * @param value
         * @return
         */
        fun getValue(value: String?): String? {
            // Returns "" for null, blank or "null" input; any other value keeps its original
            // surrounding spaces.
            if (value != null) {
                if (value.trim { it <= ' ' }.toString() != "" && value != "null") {
                    return value
                }
            }
            return ""
        }

        /**
         * 按美国区域格式化数字，至少保留两位小数
         * @param value
         * @return
         */
        fun parseLocaleMoney(value: Double): String {
            // Locale.US gives comma grouping and a dot decimal on any device, e.g. 1234.5 becomes
            // "1,234.50". The default maximum of three fraction digits still applies, so 1.23456
            // becomes "1.235".
            val formatter = NumberFormat.getNumberInstance(Locale.US)
            formatter.minimumFractionDigits = 2 // 至少两位小数
            return formatter.format(value)
        }

        fun parseLocaleMoney1(value: Double): String {
            // The device's default locale sets the currency symbol and separators, so output
            // differs by device. The two-digit minimum also applies to currencies that normally
            // show fewer.
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.minimumFractionDigits = 2 // 至少两位小数
            return formatter.format(value)
        }

        /**
         * 截取文字，关键字变两种颜色
         * @param key 输入框输入的关键字
         * @param text 文字内容
         * @param colorNormal 普通文字颜色
         * @param colorHighlight 关键字颜色
         * @return
         */
        fun highlight(key: String?, text: String?, colorNormal: Int, colorHighlight: Int): SpannableStringBuilder {
            val span = SpanUtils()
            // A null or empty key or text appends the text, or "" for null, with no colour set.
            if (key != null && key.isNotEmpty() && text != null && text.isNotEmpty()) {
                if (text.contains(key)) {
                    // Only the first occurrence is split out, e.g. key "ab" in "xaby" gives "x",
                    // "ab", "y", each appended and followed by its colour.
                    val n = text.indexOf(key)
                    val name1 = text.substring(0, n)
                    val name2 = text.substring(n + key.length, text.length)
                    span.append(name1).setForegroundColor(ColorUtils.getColor(colorNormal))
                        .append(key).setForegroundColor(ColorUtils.getColor(colorHighlight))
                        .append(name2).setForegroundColor(ColorUtils.getColor(colorNormal))
                } else {
                    span.append(text.toString())
                }
            } else {
                span.append(text ?: "")
            }
            return span.create()
        }

        /**
         * 半角转化为全角
         * @param input
         * @return
         */
        fun halfToFull(input: String): String? {
            val c = input.toCharArray()
            // Same mapping as toSBC but without a null or empty guard: code 32 becomes U+3000 and
            // codes 33..126 shift up by 65248; empty input returns "".
            for (i in c.indices) {
                if (c[i].code == 32) {
                    c[i] = '\u3000'
                    continue
                }
                if (c[i].code > 32 && c[i].code < 127) c[i] = (c[i].code + 65248).toChar()
            }
            return String(c)
        }

        /**
         * 如果有多个时，输出有内容的
         * @param strings
         * @return
         */
        fun one(vararg strings: String?): String {
            // Returns the first argument that is neither null nor empty, so whitespace-only
            // strings count as content; with no such argument, returns "".
            for (s in strings) {
                if (!s.isNullOrEmpty()) {
                    return s
                }
            }

            return ""
        }

        /**
         * 返回对象的类名
         *
         * @param obj 目标对象
         * @return 对象的类名
         */
        fun getClassName(obj: Any): String {
            // Keeps the text after the last dot of the binary name, so a nested class yields
            // "Outer$Inner" and a class in the default package yields its whole name.
            val name = obj.javaClass.name
            val arr = name.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return arr[arr.size - 1]
        }
    }
}
