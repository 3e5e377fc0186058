package com.garmedex.aivideo.bean

/**
 * Body of the live room's auth-token request (ApiService.getLiveInfo / registerCount).
 */
class LiveRequestBean
