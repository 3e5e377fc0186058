/*
 * Contract views implement so presenters can report failures and show or hide loading feedback.
 */
package com.galrarel.meishe.base.model;

public interface IBaseView {
    /**
     * 处理错误信息，给出提示
     */
    void onError(NvsError error);

    /**
     * 显示加载对话框
     **/
    void onShowDialog();

    /**
     * 隐藏加载对话框
     **/
    void onDismissDialog();
}
