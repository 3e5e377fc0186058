/*
 * Launches the system crop action and returns where the cropped JPEG was written. createIntent
 * prepares the output location and stores it, together with a content resolver, on the instance: a
 * MediaStore row in DCIM on Android Q and later, or a file in the external cache before that.
 * parseResult reads that stored state, so createIntent must have run on the same instance first.
 * Each launch overwrites the previous output Uri.
 */
package com.garmedex.aivideo.util

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

class ImageCorp : ActivityResultContract<CropImageResult, Uri>() {
    var outUri: Uri? = null
    /**
     * The resolver is taken from the application context, so the contract does not hold the
     * launching context.
     */
    private var resolver: ContentResolver? = null

    override fun createIntent(context: Context, input: CropImageResult): Intent {
        val intent: Intent = Intent("com.android.camera.action.CROP")
        // The output is always JPEG, so the name is like "<millis>.jpg". An unknown source type
        // makes str null.
        val str = context.contentResolver.getType(input.uri)
        val format = MimeTypeMap.getSingleton().getExtensionFromMimeType("image/jpeg")
        val imageName = System.currentTimeMillis().toString() + "." + format

        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val value = ContentValues()
            value.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            value.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            value.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)
        } else {
            // externalCacheDir must be available here, because the !! throws when it is null.
            val externalCacheDir = context.externalCacheDir
            val path = File(externalCacheDir!!.absolutePath, imageName)
            Uri.fromFile(path)
        }
        this.outUri = uri
        this.resolver = context.applicationContext.contentResolver
        context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("noFaceDetection", true)
        intent.setDataAndType(input.uri, str)
        intent.putExtra("crop", "true")
        // The cropper writes its result to the prepared Uri rather than to a location it picks
        // itself.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.putExtra("outputFormat", "JPEG")
        intent.putExtra("return-data", true)
        // Output size is sent only when both sides are non-zero, so 0 for either side leaves the
        // size to the cropper.
        if (input.outputX != 0 && input.outputY != 0) {
            intent.putExtra("outputX", input.outputX)
            intent.putExtra("outputY", input.outputY)
        }
        if (input.aspectX != 0 && input.aspectY != 0) {
            // 华为机型 1:1 比例时改传 9999:9998
            if (input.aspectY == input.aspectX && Build.MANUFACTURER == "HUAWEI") {
                intent.putExtra("aspectX", 9999)
                intent.putExtra("aspectY", 9998)
            } else {
                // Unequal ratios, and 1:1 on other makers, pass through unchanged; for example,
                // 16:9 stays 16:9.
                intent.putExtra("aspectX", input.aspectX)
                intent.putExtra("aspectY", input.aspectY)
            }
        }
        return intent
    }

    /**
     * A cancelled crop removes the prepared MediaStore row and returns an empty Uri. Returns an
     * empty Uri if createIntent never ran.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        if (outUri == null) {
            return Uri.parse("")
        }
        if (resultCode != Activity.RESULT_OK) {
            // Only a content Uri is deleted; for a file Uri, no delete is done.
            if (outUri!!.scheme == ContentResolver.SCHEME_CONTENT) {
                resolver?.delete(outUri!!, null, null)
            }
            return Uri.parse("")
        }
        return outUri!!
    }
}
