package com.bytedance.live.sdk.player.logic.state;

/** Told each state the machine arrives at, with the state it left (null for the first). */
public interface IStateListener<T> {
    void stateArrived(T preState, T curState);
}
