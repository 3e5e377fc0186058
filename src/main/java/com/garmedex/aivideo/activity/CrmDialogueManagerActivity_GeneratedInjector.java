/*
 * Declares one method that receives a CrmDialogueManagerActivity for dependency injection.
 */
package com.garmedex.aivideo.activity;

public interface CrmDialogueManagerActivity_GeneratedInjector {
  void injectCrmDialogueManagerActivity(CrmDialogueManagerActivity crmDialogueManagerActivity);
}
