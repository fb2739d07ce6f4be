package app.common

import net.sourceforge.pinyin4j.PinyinHelper

/** Pinyin helpers for sorting Chinese titles. */
object PinyinUtil {

    /** The first pinyin letter of each Chinese character; other characters are kept as they are. */
    fun getPinYinHeadChar(text: String): String {
        val result = StringBuilder()
        for (c in text) {
            val pinyin = PinyinHelper.toHanyuPinyinStringArray(c)
            if (pinyin != null && pinyin.isNotEmpty()) result.append(pinyin[0][0]) else result.append(c)
        }
        return result.toString()
    }
}
