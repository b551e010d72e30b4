package com.quatato.xmini.data

/**
 * 支付、购买结果（true 成功）
 */
class BooleanWrapper(val value: Boolean)
