/*
 * Finds which collected nicknames are mentioned as "@name " in a comment and strips those mentions
 * from the text. Callers add nicknames and set the original content, then call
 * handleReplyCommentData. That call fills pairs, startIndexList, splitedContent and isAtNickName,
 * which are then read through the getters.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class SendCommentModel {

    private ArrayList<String> nickNameList = new ArrayList<>();
    private ArrayList<Integer> startIndexList = new ArrayList<>();
    private String originContent;
    private String splitedContent;
    private ArrayList<Pair<String, Integer>> pairs = new ArrayList<>();
    private boolean isAtNickName = false;


    public ArrayList<String> getNickNameList() {
        return nickNameList;
    }

    public String getOriginContent() {
        return originContent;
    }

    public void setOriginContent(String originContent) {
        this.originContent = originContent;
    }

    public ArrayList<Integer> getStartIndexList() {
        return startIndexList;
    }

    public String getSplitedContent() {
        return splitedContent;
    }

    public boolean isAtNickName() {
        return isAtNickName;
    }

    public ArrayList<Pair<String, Integer>> getPairs() {
        return pairs;
    }

    public void addNickName(String nickName) {
        nickNameList.add(nickName);
    }


    /**
     * handle reply comment data
     */
    public void handleReplyCommentData() {
        //check if is "@somebody"
        boolean isHasAt = false;
        // Returns early when there are no nicknames or no mention is found; once isAtNickName is
        // true no mention is found here, so later calls do nothing.
        if (nickNameList.size() > 0) {
            for (int x = 0; x < nickNameList.size(); x++) {
                String nickName = nickNameList.get(x);
                if (!isAtNickName && originContent.contains("@" + nickName + " ")) isHasAt = true;
            }
        } else {
            return;
        }
        if (!isHasAt) return;

        //@others End Idx must > @somebody Start Idx
        String tempContent = originContent;
        // Walks the names in reverse order of addition and drops any whose mention is absent,
        // leaving nickNameList reversed and filtered. Each found mention is cut from tempContent,
        // so a name listed twice matches its next occurrence.
        Collections.reverse(nickNameList);
        Iterator<String> iterator = nickNameList.iterator();
        while (iterator.hasNext()) {
            String nickName = iterator.next();
            int startIdx = tempContent.indexOf("@" + nickName + " ");
            if (startIdx >= 0) {
                pairs.add(new Pair<>(nickName, startIdx));
                tempContent = replaceNickName(tempContent, startIdx, nickName.length());
            } else {
                iterator.remove();
            }
        }
        Collections.sort(pairs, new Comparator<Pair<String, Integer>>() {
            @Override
            public int compare(Pair<String, Integer> o1, Pair<String, Integer> o2) {
                return o1.second.compareTo(o2.second);
            }
        });

        //replace others and save start idx
        splitedContent = originContent;
        // The second pass runs on the original text in position order, and each index is measured
        // in text already stripped of earlier mentions. Example: "@Ann hi @Bob yo" with Ann and
        // Bob gives indexes 0 then 4 and splitedContent " hi  yo".
        for (Pair pair : pairs) {
            int startIndex = splitedContent.indexOf("@" + pair.first + " ");
            if (startIndex >= 0) {
                splitedContent = replaceNickName(splitedContent, startIndex, pair.first.toString().length());
                startIndexList.add(Integer.valueOf(startIndex));
                isAtNickName = true;
            }
        }
    }

    /**
     * 去除 @somebody，并返回去除后的内容
     */
    public String replaceNickName(String text, int startIndex, int length) {
        // Drops length + 1 characters from startIndex, which is the "@" plus the name, and keeps
        // the space after it; startIndex + length + 1 must not pass the end of the text or
        // substring throws.
        return text.substring(0, startIndex) + text.substring(startIndex + length + 1);
    }
}
