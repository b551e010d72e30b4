/*
 * Pairs report text with an integer report-button id; both fields are mutable.
 */
package com.quatato.xmini.data

data class ReportHandbookParam (
    var reportContent:String = "", //举报内容
    var reportTextId:Int = 0, //举报按钮
)
