/*
 * Holds MMKV key strings for the user name and password.
 */
package com.garmedex.common

object MMKVKey {

    const val PASSWORD = "PASSWORD"

    const val USER_NAME = "USER_NAME"

}
