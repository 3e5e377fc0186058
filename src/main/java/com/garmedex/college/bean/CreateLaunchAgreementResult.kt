/*
 * Three read-only, nullable ids; as a plain class, equality is by identity.
 */
package com.garmedex.college.bean

class CreateLaunchAgreementResult(
    val advertiserId: String?,
    val dealerId: String?,
    val id: String?
) {
}
