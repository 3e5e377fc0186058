package com.pelnedex.business.bean.material;

import com.sdk.meishesdk.bean.BaseInfo;

/**
 * One item of the adjust menu: its name, icon and the adjustment it sets (effect id), with the
 * strength chosen.
 */
public class AdjustInfo extends BaseInfo {
}
