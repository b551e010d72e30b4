/*
 * Reads the three Alipay result keys from the raw map; a missing key leaves its property null.
 */
package com.quatato.xmini.data.bean

/**
 * 支付宝支付结果：resultStatus 为 "9000" 表示支付成功
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
