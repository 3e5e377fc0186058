/*
 * Contract for views: receive errors, and show or dismiss a dialog.
 */
package com.sdk.common;

public interface IBaseView {

    void onError(NvsError error);

    void onShowDialog();

    void onDismissDialog();
}
