/*
 * Holds a balance-detail record; two helpers test its nullable origin code.
 */
package com.garmedex.college.bean

class PPHTBalanceDetailsBean(
	val expenditure: String?,
	val expenditureDay: String?,
	val id: String?,
	val origin: Int?,
	val originText: String?,
	var mPPHTTotalBalanceDetailsBean: PPHTTotalBalanceDetailsBean?
) {
	/**
	 * Null or any other code gives false.
	 */
	fun isDouyin(): Boolean = origin?.let { it == 1 } ?: false
	fun isKuaishou(): Boolean = origin?.let { it == 2 } ?: false

}
