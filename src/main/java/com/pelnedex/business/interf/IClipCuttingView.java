package com.pelnedex.business.interf;

import com.pelnedex.business.CutVideoFragment;
import com.sdk.common.NvsError;

/**
 * The crop screen as its view model sees it: the player fragment, the busy dialog, errors, and
 * leaving once the crop is applied.
 */
public interface IClipCuttingView {
    CutVideoFragment getCutUiView();

    void onShowDialog();

    void onDismissDialog();

    void onError(NvsError error);

    void exit();
}
