package com.dorrolia.datatranshub.callback;

/**
 * Told when an upload of local logs has ended.
 */
public interface IUploadCallback {
    void finish();
}
