/*
 * Declares the one method that injects members into an AddPrivateLetterReplyRuleActivity instance
 * given to it.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply;

public interface AddPrivateLetterReplyRuleActivity_GeneratedInjector {
  void injectAddPrivateLetterReplyRuleActivity(
      AddPrivateLetterReplyRuleActivity addPrivateLetterReplyRuleActivity);
}
