/*
 * Pairs a non-null date string with a non-null comment string.
 */
package com.garmedex.marketing.bean

data class CommentSimpleData(val date:String,val comment:String) {
}
