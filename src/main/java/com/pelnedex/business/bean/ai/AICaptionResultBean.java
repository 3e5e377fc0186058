package com.pelnedex.business.bean.ai;

import java.util.List;

/**
 * The speech recogniser's answer (read from its JSON): task id, message and the recognised
 * sentences.
 */
public class AICaptionResultBean {
    private String task_id;
    private String message;
    private FlashResult flash_result;

    public String getTask_id() {
        return task_id;
    }

    public String getMessage() {
        return message;
    }

    public FlashResult getFlash_result() {
        return flash_result;
    }

    public static class FlashResult {
        private List<Sentence> sentences;

        public List<Sentence> getSentences() {
            return sentences;
        }
    }
}
