/*
 * Injectable repository with no members.
 */
package com.garmedex.college.group.file_downliad

import javax.inject.Inject

class GroupFileDownloadRepository @Inject constructor() {

}
