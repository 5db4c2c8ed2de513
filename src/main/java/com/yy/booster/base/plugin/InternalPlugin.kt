/*
 * Plugin whose four life-cycle calls do nothing, typed by InternalConfig.
 */
package com.yy.booster.base.plugin

class InternalPlugin : BasePlugin<InternalConfig>() {
    override fun init() {}
    override fun start() {}
    override fun stop() {}
    override fun destroy() {}
}
