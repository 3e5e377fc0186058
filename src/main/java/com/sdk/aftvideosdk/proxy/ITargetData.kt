/*
 * Marker for the AFT-side result of a transfer.
 */
package com.sdk.aftvideosdk.proxy

interface ITargetData {

}
