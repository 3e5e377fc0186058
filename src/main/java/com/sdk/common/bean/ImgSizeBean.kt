package com.sdk.common.bean

/**
 * @desc 资源id及其宽高
 **/
class ImgSizeBean(val resourceId: Int, val width: Int, val height: Int) {

}
