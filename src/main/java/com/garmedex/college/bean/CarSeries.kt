/*
 * Value-compared pair of nullable id and name strings with generated equals and copy.
 */
package com.garmedex.college.bean

data class CarSeries(val id: String?, val name: String?)
