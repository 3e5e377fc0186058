/*
 * Marker for data on the source side of a transfer.
 */
package com.sdk.aftvideosdk.proxy

interface IFromData {
}
