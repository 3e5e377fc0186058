/*
 * Holds a keyword auto-reply rule, read by Gson through the SerializedName keys, and converts it
 * to and from an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: id, isOpened, keyWordNames, the content list, autoReplyMsgCount, then
 * leaveCount. Nullable ints and list entries are preceded by a 1/0 presence flag.
 */
package com.garmedex.common.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeywordRule(
    @SerializedName("id")
    val id: String?,
    @SerializedName("isOpened")
    val isOpened: Int?,
    @SerializedName("keyWordNames")
    val keyWordNames: MutableList<String?>?,
    @SerializedName("keyWordTechniqueContents")
    val keyWordTechniqueContents: MutableList<KeyWordResponseContent?>?,
    @SerializedName("autoReplyMsgCount")
    val autoReplyMsgCount: Int?,
    @SerializedName("leaveCount")
    val leaveCount: Int?
) : Parcelable {
     /**
      * Reads values strictly in the order writeToParcel writes them. Each nullable Int is a flag
      * followed by a value: isOpened = 5 arrives as 1, 5, and null arrives as a lone 0. Reordering
      * either side misaligns every later field.
      */
     constructor(parcel: Parcel) : this(parcel.readString(), if (parcel.readInt() == 0) {
          null
     }else{
          parcel.readInt()
     }, parcel.createStringArrayList(), kotlin.run {
          // Flag 0 restores a null list. Otherwise a size follows, then that many entries, each
          // with its own flag.
          val data = if(parcel.readInt() == 0){
               null
          }else{
               val size = parcel.readInt()
               ArrayList<KeyWordResponseContent?>(size).apply {
                    repeat(size) {
                         // Entry flag 0 keeps a null slot, so the list length and entry positions
                         // survive.
                         add(if (parcel.readInt() == 0)  null  else KeyWordResponseContent.CREATOR.createFromParcel(parcel))
                    }
               }
          }
         data
     }, if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt()) {
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(id)
          if (isOpened == null){
               parcel.writeInt(0)
          }else{
               parcel.writeInt(1)
               parcel.writeInt(isOpened)
          }
          // The string list has no separate flag here, which matches createStringArrayList on the
          // read side.
          parcel.writeStringList(keyWordNames)
          if (keyWordTechniqueContents == null){
               parcel.writeInt(0)
          }else{
               parcel.writeInt(1)
               parcel.writeInt(keyWordTechniqueContents.size)
               keyWordTechniqueContents.forEach {
                    // A non-null entry writes flag 1 and then its own fields. For a null entry the
                    // elvis branch runs apply on the outer receiver only to write flag 0. For
                    // example, [a, null] becomes 1, 2, 1, a's two strings, 0.
                    it?.apply {
                         parcel.writeInt(1)
                         this.writeToParcel(parcel, flags)
                    }?:apply {
                         parcel.writeInt(0)
                    }
               }
          }
          if (autoReplyMsgCount == null){
               parcel.writeInt(0)
          }else{
               parcel.writeInt(1)
               parcel.writeInt(autoReplyMsgCount)
          }

          if (leaveCount == null){
               parcel.writeInt(0)
          }else{
               parcel.writeInt(1)
               parcel.writeInt(leaveCount)
          }
     }
     
     override fun describeContents(): Int {
          return 0
     }
 
     companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<KeywordRule> {
               // Delegates to the Parcel constructor, so the read order there defines the format.
               override fun createFromParcel(parcel: Parcel) = KeywordRule(parcel)
     
               override fun newArray(size: Int) = arrayOfNulls<KeywordRule?>(size)
          }
     }
     
     /**
      * A reply text and a response id, parcelled as two strings in message-then-responseId order.
      */
     data class KeyWordResponseContent(
          var message: String?,
          val responseId: String?
     ) : Parcelable {
          constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
          }
     
          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(message)
               parcel.writeString(responseId)
          }
     
          override fun describeContents(): Int {
               return 0
          }
          
          /**
           * Builds a new instance with the same field values, so reassigning the copy's message
           * leaves the original unchanged.
           */
          fun clone():KeyWordResponseContent{
               return KeyWordResponseContent(
                    message,
                    responseId
               )
          }
          
          companion object {
               @JvmField
               val CREATOR = object : Parcelable.Creator<KeyWordResponseContent> {
                    override fun createFromParcel(parcel: Parcel) = KeyWordResponseContent(parcel)
               
                    override fun newArray(size: Int) = arrayOfNulls<KeyWordResponseContent?>(size)
               }
          }
     }
}
