/*
 * Validates a phone number with libphonenumber. It joins the country code and the number, parses
 * the result using the country code without "+" as the region, and reports whether the number is
 * valid. Blank input and parse failures both return false. The logic matches
 * Check.isPhoneNumberValid.
 */
package com.garmedex.user.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneUtils {

    /**
     * 检验手机号码
     * @param phoneNumber String?
     * @param countryCode String?
     * @return Boolean
     */
    fun isPhoneNumberValid(phoneNumber: String?, countryCode: String?): Boolean {

        if (phoneNumber.isNullOrBlank())
            return false

        val swissNumberStr = countryCode + phoneNumber
        // A NumberParseException from parse is caught below and turned into false.
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val swissNumberProto =
                phoneUtil.parse(swissNumberStr, countryCode?.replace("+",""))
            phoneUtil.isValidNumber(swissNumberProto)

        } catch (e: NumberParseException) {
            false
        }
    }
}
