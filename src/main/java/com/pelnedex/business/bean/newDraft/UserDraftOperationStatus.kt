/*
 * Names the states a draft download or upload can report; only download has a START state.
 */
package com.pelnedex.business.bean.newDraft

/**
 * 功能描述：用户草稿进行操作时候 对应的状态
 */
enum class UserDraftOperationStatus {
   DOWNLOAD_DRAFT_START,
   DOWNLOAD_DRAFT_SUCCESS,
   DOWNLOAD_DRAFT_FAIL,
   DOWNLOAD_DRAFT_PROGRESS,
   DOWNLOAD_DRAFT_CANCEL,
   UPLOAD_DRAFT_SUCCESS,
   UPLOAD_DRAFT_FAIL,
   UPLOAD_DRAFT_PROGRESS,
   UPLOAD_DRAFT_CANCEL
}
