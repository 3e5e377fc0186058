/*
 * Drives the audience link state from events: transitions are registered as rows of current state,
 * event type, new state and optional action, and triggerEvent applies the first row that matches
 * the present state and the event's type. The state starts at UNKNOWN and changes only inside
 * triggerEvent; each accepted change is logged and reported to the observer.
 */
package com.bytedance.live.sdk.player.logic.link;

import android.util.Log;

import java.util.Vector;

/**
 * 连接状态机
 */
public class AudienceLinkStateMachine {

    private static class Transition {

        private AudienceLinkState mCurrentState;
        private AudienceLinkEventType mEvent;
        private AudienceLinkState mNewState;
        private IAudienceLinkAction mAction;

        public Transition(AudienceLinkState currentState, AudienceLinkEventType event, AudienceLinkState newState, IAudienceLinkAction action) {
            mCurrentState = currentState;
            mEvent = event;
            mNewState = newState;
            mAction = action;
        }
    }

    private Vector<Transition> mTransitions = new Vector<>();
    private AudienceLinkState mState = AudienceLinkState.UNKNOWN;
    private AudienceLinkEventObserver mObserver;

    public AudienceLinkStateMachine(AudienceLinkEventObserver observer) {
        mObserver = observer;
    }

    /**
     *
     * @param currentState 当前状态
     * @param event 接受到的事件
     * @param newState 处理完之后的新的状态
     * @param action 处理的动作
     */
    public void addTransition(AudienceLinkState currentState, AudienceLinkEventType event, AudienceLinkState newState, IAudienceLinkAction action) {
        // Rows are kept in insertion order and duplicates are allowed; when two rows share state
        // and event type, only the earlier one can fire.
        mTransitions.add(new Transition(currentState, event, newState, action));
    }

    /**
     * 触发事件
     */
    public void triggerEvent(IAudienceLinkEvent event) {
        if (event == null) {
            return;
        }

        boolean handled = false;
        for (int i = 0; i < mTransitions.size(); i++) {
            Transition transition = mTransitions.elementAt(i);
            // 当前状态和事件类型都匹配且事件需要处理时，执行状态转换
            if (transition.mCurrentState == mState && transition.mEvent == event.getEventType() && event.shouldHandle()) {
                handled = true;
                // The state is set before the action runs, so an action that calls getState
                // already sees the new state.
                mState = transition.mNewState;
                if (transition.mAction != null) {
                    transition.mAction.execute(event);
                }
                Log.i("link","oldState="+transition.mCurrentState+" event="+event.getEventType()+" newState="+transition.mNewState);
                if (mObserver!=null){
                    mObserver.onAudienceLinkStateChanged(transition.mCurrentState,transition.mNewState);
                }
                break;
            }
        }

        if (!handled) {
            Log.e("link","CurrentState="+mState+" unhandled event="+event.getEventType());
        }
    }

    public AudienceLinkState getState() {
        return mState;
    }
}
