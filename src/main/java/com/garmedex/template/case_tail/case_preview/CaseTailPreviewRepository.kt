/*
 * Injectable class with no members or constructor parameters.
 */
package com.garmedex.template.case_tail.case_preview

import javax.inject.Inject

class CaseTailPreviewRepository @Inject constructor()
