package com.garmedex.douyin_share.share_utils

import androidx.core.content.FileProvider

// 分享的类
class DouyinFileProvider:FileProvider() {
}
