/*
 * Holds process-wide state that setup code fills in: the application, debug flag, plugin-map and
 * executor suppliers, logger and reporter.
 */
package com.yy.booster.base

import android.app.Application
import com.yy.booster.base.log.ILogger
import com.yy.booster.base.report.IReport

object BaseContext {
    lateinit var mApplication: Application
    var debug = false
    var loadPluginsMapListener: LoadPluginsMapListener? = null
    var loadBasicExecutorListener: LoadBasicExecutorListener? = null
    var logger: ILogger? = null
    var reporter: IReport? = null
}
