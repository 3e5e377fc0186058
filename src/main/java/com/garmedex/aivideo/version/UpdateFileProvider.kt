package com.garmedex.aivideo.version

import androidx.core.content.FileProvider

/**
 * 自定义FileProvider
 */
class UpdateFileProvider : FileProvider()
