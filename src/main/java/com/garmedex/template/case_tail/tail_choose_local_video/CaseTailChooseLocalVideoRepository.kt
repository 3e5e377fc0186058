/*
 * An empty injectable class; the view model creates one lazily but calls nothing on it.
 */
package com.garmedex.template.case_tail.tail_choose_local_video

import javax.inject.Inject

class CaseTailChooseLocalVideoRepository @Inject constructor() {
}
