package com.galrarel.network.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Base response
 */
open class BaseResponse<T>(@SerializedName("code")
                           @Expose
                           val code: Int? = null,
                           @SerializedName("data")
                           @Expose
                           val data: T? = null,
                           @SerializedName("message")
                           @Expose
                           val message: String? = null)
