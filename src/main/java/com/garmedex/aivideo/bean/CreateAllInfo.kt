/*
 * Declares an empty class with no properties or members.
 */
package com.garmedex.aivideo.bean

class CreateAllInfo
