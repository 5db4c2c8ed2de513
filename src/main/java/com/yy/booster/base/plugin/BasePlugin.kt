/*
 * Plugin base holding a typed config; reading mConfig before setMConfig throws.
 */
package com.yy.booster.base.plugin

import com.yy.booster.base.config.IConfig

abstract class BasePlugin<T : IConfig> : IPlugin {
    lateinit var mConfig: T
        private set

    fun setMConfig(mConfig: T) {
        this.mConfig = mConfig
    }
}
