/*
 * Holds a mutable numerator and denominator pair, built from two ints or copied from an
 * NvsRational.
 */
package com.sdk.aftvideosdk

import com.meicam.sdk.NvsRational

class AftRational {
    var num: Int
    var den: Int

    constructor(num: Int, den: Int) {
        this.num = num
        this.den = den
    }

    constructor(nvsRational: NvsRational) {
        this.num = nvsRational.num
        this.den = nvsRational.den
    }
}
