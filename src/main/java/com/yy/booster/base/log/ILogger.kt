/*
 * Sink for tagged error messages, installed through BaseContext.logger.
 */
package com.yy.booster.base.log

interface ILogger {
    fun e(tag: String, msg: String)
}
