/*
 * Relays the record panel's start and stop buttons to the view model, giving start the layout's
 * activity, and closes the panel on confirm.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.view.material.RecordView;

class RecordListener implements RecordView.IOnRecordListener {

    final MediaFunctionLayout layout;

    RecordListener(MediaFunctionLayout l) {
        this.layout = l;
    }

    @Override
    public void onStartRecord() {
        layout.mViewModel.setStartRecordOp(layout.mActivity);
    }

    @Override
    public void onStopRecord() {
        layout.mViewModel.setStopRecordOp();
    }

    @Override
    public void onConfirm() {
        layout.binding.functionContainer.dismissView();
    }
}
