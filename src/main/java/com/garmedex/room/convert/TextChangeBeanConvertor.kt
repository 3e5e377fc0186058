/*
 * Declares an empty class with no members or converter methods.
 */
package com.garmedex.room.convert

class TextChangeBeanConvertor
