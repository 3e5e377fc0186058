/*
 * Three read-only, nullable ids; as a plain class, equality compares references, not fields.
 */
package com.garmedex.college.bean

class DeleteAgreementBean(
    val id: String?,
    val dealerId: String?,
    val userId: String?
) {
}
