package com.garmedex.common

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.InetAddress

/**
 * As on a device, only an address literal is a numeric address: Robolectric's own check resolves the name, so the
 * OSS SDK would take the storage's host name (localhost) for an IP and address it by ClientConfiguration.ipWithHeader.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
class AddressLiteralsOnly {
    companion object {
        @JvmStatic
        @Implementation
        fun parseNumericAddressNoThrow(address: String): InetAddress? =
            if (address.matches(Regex("[0-9.]+|.*:.*"))) InetAddress.getByName(address) else null
    }
}
