/*
 * Tracks a current state and reports each change to one listener as a (previous, new) pair. The
 * constructor reports (null, initial) at once.
 */
package com.bytedance.live.sdk.player.logic.state;

public class SimpleStateMachine<T> {
    T state;
    IStateListener<T> stateListener;

    public SimpleStateMachine(T initState, IStateListener<T> listener) {
        state = initState;
        stateListener = listener;
        stateListener.stateArrived(null, state);
    }

    /**
     * toState must not be null because equals is called on it. Moving to an equal state does
     * nothing, and after quit no callback fires.
     */
    public void gotoState(T toState) {
        if (!toState.equals(state)) {
            T preState = state;
            state = toState;
            if (stateListener != null) {
                stateListener.stateArrived(preState, toState);
            }
        }
    }

    public T getCurState() {
        return state;
    }

    public void quit() {
        state = null;
        stateListener = null;
    }
}
