/*
 * Declares an empty class with no properties or behaviour.
 */
package com.garmedex.aivideo.bean

class OperationMyRankBean {
}
