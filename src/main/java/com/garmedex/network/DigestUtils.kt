/*
 * Computes an MD5 digest of a string and renders its 16 bytes as a 32-character lowercase hex
 * string through the private toHex helper.
 */
package com.garmedex.network

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtils {

    /**
     * 将字节数据转换为 16 进制的字符串数据
     */
    private fun toHex(byteArray: ByteArray): String {

        return with(StringBuilder()) {
            byteArray.forEach {

                // Masking turns a signed byte such as -1 into 255, so toHexString gives "ff"
                // instead of a sign-extended value.
                val hex = it.toInt() and (0xFF)

                val hexStr = Integer.toHexString(hex)

                // Pads one-digit values so every byte takes two characters, e.g. 10 becomes "0a".
                if (hexStr.length == 1) {
                    append("0").append(hexStr)
                } else {
                    append(hexStr)
                }
            }

            toString()
        }
    }

    /**
     * MD5 哈希值计算
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(str: String): String {

        val digest = MessageDigest.getInstance("MD5")

        val result = digest.digest(str.toByteArray())

        println("result" + result.size)

        return toHex(result)


    }

}
