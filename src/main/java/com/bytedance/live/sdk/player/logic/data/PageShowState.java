/*
 * Keeps one static map from page name to its last reported PageState, created on the first
 * setPageShowState call; both queries return false before any state is set or for a name never
 * set.
 */
package com.bytedance.live.sdk.player.logic.data;

import java.util.HashMap;
import java.util.Map;

public class PageShowState {

    private static Map<String, PageState> stateMap;

    //页面是否处于显示状态（CREATED 或 RESUMED）
    public static boolean isPageShowing(String pageName){
        if (stateMap==null)
            return false;
        PageState pageState = stateMap.get(pageName);
        // Only CREATED and RESUMED count as showing, so a page that still exists in any other
        // state is reported as not showing.
        return pageState!=null && (pageState== PageState.CREATED || pageState==PageState.RESUMED);
    }

    public static boolean isPageExist(String pageName) {
        if (stateMap==null)
            return false;
        PageState pageState = stateMap.get(pageName);
        return pageState!=null && (pageState!= PageState.DESTROYED);
    }

    //设置状态值（更新map）
    public static void setPageShowState(String pageName, PageState state){
        if (stateMap==null){
            stateMap = new HashMap<String,PageState>();
        }
        stateMap.put(pageName, state);
    }


}
