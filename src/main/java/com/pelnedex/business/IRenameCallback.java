/*
 * Declares callbacks for reporting an operation's failure, progress and success.
 */
package com.pelnedex.business;

public interface IRenameCallback {
    void onFail();

    void onProgress();

    void onSuccess();
}
