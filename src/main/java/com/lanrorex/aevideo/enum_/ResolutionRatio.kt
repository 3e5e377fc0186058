/*
 * Fixed set of resolution ratios, each holding its integer value, from 20 up to 200.
 */
package com.lanrorex.aevideo.enum_

enum class ResolutionRatio(val ratio:Int) {
    Ratio20(20),
    Ratio30(30),
    Ratio40(40),
    Ratio50(50),
    Ratio60(60),
    Ratio70(70),
    Ratio80(80),
    Ratio90(90),
    Ratio100(100),
    Ratio150(150),
    Ratio200(200),
}
