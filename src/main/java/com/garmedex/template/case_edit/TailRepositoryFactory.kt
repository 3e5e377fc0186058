/*
 * Builds a new CaseTailEditRepository on every invocation, so it can serve as a factory lambda.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.case_tail.CaseTailEditRepository

object TailRepositoryFactory : Function0<CaseTailEditRepository> {
    override fun invoke(): CaseTailEditRepository {
        return CaseTailEditRepository()
    }
}
