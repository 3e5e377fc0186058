/*
 * Copies the download URL, file name, MD5 and file type from an LNetBean into read-only fields.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.LNetBean

class AftNetSource(netSource: LNetBean) {
    val url: String = netSource.url
    val fileName: String = netSource.fileName
    val fileMd5: String = netSource.fileMd5
    val fileType: String = netSource.fileType
}
