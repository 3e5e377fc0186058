/*
 * Declares ShareVideoBeanResult, a class with no properties or members.
 */
package com.garmedex.common.bean

class ShareVideoBeanResult
