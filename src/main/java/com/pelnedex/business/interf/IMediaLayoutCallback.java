package com.pelnedex.business.interf;

import com.pelnedex.business.bean.require.Rq;

/**
 * How the editor's layouts ask the screen for shared state: a request answered with its result.
 */
public interface IMediaLayoutCallback {
    <T> T getRq(Rq rq);
}
