/*
 * Returns a new CaseTailEditRepository each time it is invoked, as a zero-argument factory.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.case_tail.CaseTailEditRepository

object CaseEditViewModelNewTailRepositoryFactory : () -> CaseTailEditRepository {
    override fun invoke() = CaseTailEditRepository()
}
