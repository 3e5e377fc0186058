/*
 * Declares two callbacks, one for a font item and one for a color string; both values may be null.
 */
package com.galrarel.meishe.myvideo.activity.iview

import com.sdk.meishesdk.interf.IBaseInfo

interface FragmentColorCallback {
    public fun font(item:IBaseInfo?)
    public fun color(color:String?)
}
