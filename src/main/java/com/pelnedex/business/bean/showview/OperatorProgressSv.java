/*
 * Show-view message that shows or hides the editing wait view or sets its progress; its params
 * carry the wait text and the progress value.
 */
package com.pelnedex.business.bean.showview;

public class OperatorProgressSv extends Sv {

    //显示视频编辑操作等待视图
    public static final int ACTION_SHOW_OPERATOR_PROGRESS_VIEW = 0;
    //隐藏视频编辑操作等待视图
    public static final int ACTION_HIDE_OPERATOR_PROGRESS_VIEW = 1;

    //设置视频编辑操作进度
    public static final int ACTION_SET_OPERATOR_PROCESS = 2;

    /* param */
    //操作等待内容
    public static final int PARAM_OPERATOR_CONTENT = 110;
    //操作进度
    public static final int PARAM_OPERATOR_PROGRESS = 111;

    public OperatorProgressSv(@Sv.IViewTag String... toViewTags) {
        super(toViewTags);
    }
}
