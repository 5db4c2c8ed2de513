/*
 * Callback that supplies the map from each plugin to its config.
 */
package com.yy.booster.base

import com.yy.booster.base.config.IConfig
import com.yy.booster.base.plugin.BasePlugin
import java.util.HashMap

interface LoadPluginsMapListener {
    fun load(): HashMap<BasePlugin<out IConfig>, IConfig>
}
