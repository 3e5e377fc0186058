/*
 * Declares an empty class that carries no fields or behaviour.
 */
package com.garmedex.aivideo.bean

class CommunityValueBean
