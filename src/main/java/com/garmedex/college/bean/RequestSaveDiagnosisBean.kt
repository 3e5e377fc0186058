/*
 * Mutable holder of three author-id and channel pairs; every field starts null until assigned.
 */
package com.garmedex.college.bean

class RequestSaveDiagnosisBean{
    var accountAuthorId:String?=null
    var accountChannel:String?=null
    var awemeAuthorId:String?=null
    var awemeChannel:String?=null
    var liveAuthorId:String?=null
    var liveChannel:String?=null
}
