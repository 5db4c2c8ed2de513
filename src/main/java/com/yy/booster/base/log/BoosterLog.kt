/*
 * Forwards error lines to BaseContext.logger and drops them when none is set.
 */
package com.yy.booster.base.log

import com.yy.booster.base.BaseContext

object BoosterLog {
    fun e(tag: String, msg: String) {
        BaseContext.logger?.e(tag, msg)
    }
}
