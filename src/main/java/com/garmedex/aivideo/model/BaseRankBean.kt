/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.garmedex.aivideo.model

class BaseRankBean
