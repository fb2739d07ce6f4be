/*
 * Gives the text after a file name's last dot, or empty without one.
 */
package app.base

import java.io.File

open class FileNameUtils : ExtendedModel() {
    companion object {
        //获取文件扩展名（类型）
        @JvmStatic
        fun getExtension(file: File) = file.name.substringAfterLast('.', "")
    }
}
