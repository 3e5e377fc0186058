/*
 * Holds only an empty companion object, and its private constructor stops outside instantiation.
 */
package com.garmedex.aivideo.pplk.helper

class PPLKHelper private constructor() {

    companion object

}
