/*
 * Keeps one registry of plugin instances, each paired with its config, and drives their lifecycle.
 * A Builder collects the plugins, the Application, the debug flag, a logger, a reporter and an
 * optional executor. init copies these into the shared BaseContext and adds an InternalPlugin with
 * its InternalConfig. BaseContext then reaches the plugin map and the executor through listener
 * objects. Plugins are found by their exact runtime class, by scanning the map's keys.
 */
package com.yy.booster

import android.app.Application
import com.yy.booster.base.BaseContext
import com.yy.booster.base.DefaultThreadFactory
import com.yy.booster.base.LoadBasicExecutorListener
import com.yy.booster.base.LoadPluginsMapListener
import com.yy.booster.base.config.IConfig
import com.yy.booster.base.log.BoosterLog
import com.yy.booster.base.log.ILogger
import com.yy.booster.base.plugin.BasePlugin
import com.yy.booster.base.plugin.IPlugin
import com.yy.booster.base.plugin.InternalConfig
import com.yy.booster.base.plugin.InternalPlugin
import com.yy.booster.base.report.IReport
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object Booster {

    private const val TAG = "Booster"
    private var isInit = false
    /**
     * After init this is the same HashMap object the Builder holds, so an entry added through
     * either one shows up in both.
     */
    private var mPluginConfigMap = HashMap<BasePlugin<out IConfig>, IConfig>()

    fun init(mBuilder: Builder) {
        isInit = true
        mPluginConfigMap = mBuilder.getPluginMaps()
        // The !! throws if setApplication was never called, and by then isInit and the plugin map
        // have already been set.
        BaseContext.mApplication = mBuilder.getApplication()!!
        BaseContext.debug = mBuilder.isDebug()

        mPluginConfigMap[InternalPlugin()] = InternalConfig()

        BaseContext.loadPluginsMapListener = object :
            LoadPluginsMapListener {
            override fun load(): HashMap<BasePlugin<out IConfig>, IConfig> {
                return mPluginConfigMap
            }
        }

        BaseContext.loadBasicExecutorListener = object :
            LoadBasicExecutorListener {
            override fun load(): Executor {
                // On the first load with no executor set, this makes a single-thread executor and
                // stores it in the Builder, so later loads return that same executor.
                mBuilder.getExecutor()
                    ?: mBuilder.setExecutor(
                        Executors.newSingleThreadExecutor(
                            DefaultThreadFactory("booster")
                        )
                    )
                return mBuilder.getExecutor()!!
            }
        }
    }


    fun getPlugin(pluginClazz: Class<out BasePlugin<out IConfig>>): IPlugin? {
        for (plugin in mPluginConfigMap.keys) {
            // Class equality is exact, so a subclass of pluginClazz never matches. The first match
            // in HashMap iteration order is returned.
            if (plugin::class.java == pluginClazz) {
                return plugin
            }
        }
        return null
    }

    /**
     * 启动所有插件
     */
    fun startAll() {
        for (plugin in mPluginConfigMap.keys) {
            // Unlike start(pluginClazz), this calls init() on each plugin before start().
            plugin.init()
            plugin.start()
        }
    }

    /**
     * 停止所有插件
     */
    fun stopAll() {
        for (plugin in mPluginConfigMap.keys) {
            plugin.stop()
        }
    }

    /**
     * 所有插件资源释放
     */
    fun destroyAll() {
        for (plugin in mPluginConfigMap.keys) {
            plugin.destroy()
        }
    }

    /**
     * 启动单个插件
     */
    fun start(pluginClazz: Class<out BasePlugin<out IConfig>>) {
        val plugin = mPluginConfigMap.keys.firstOrNull { it::class.java == pluginClazz }
        if (plugin == null) {
            BoosterLog.e(TAG, "plugin :$pluginClazz is not registered")
            return
        }
        plugin.start()
    }

    /**
     * 停止单个插件
     */
    fun stop(pluginClazz: Class<out BasePlugin<out IConfig>>) {
        val plugin = mPluginConfigMap.keys.firstOrNull { it::class.java == pluginClazz }
        if (plugin == null) {
            BoosterLog.e(TAG, "plugin stop :$pluginClazz is not registered")
            return
        }
        plugin.stop()
    }

    fun <T : IConfig> registerAndStart(plugin: BasePlugin<T>, mConfig: T) {
        // A second instance of an already registered class is rejected with an error log, and the
        // existing instance keeps its config.
        val oldPlugin = mPluginConfigMap.keys.firstOrNull { it::class.java == plugin::class.java }
        if (oldPlugin != null) {
            BoosterLog.e(TAG, "${plugin::class.java} is already registered")
            return
        }
        // The config is set before the plugin enters the map and starts, so start() can already
        // see it. No init() call is made here.
        plugin.setMConfig(mConfig)
        mPluginConfigMap[plugin] = mConfig
        plugin.start()
    }

    /**
     * 建造者
     */
    class Builder {

        /**
         * 用户传入的 plugin Map
         */
        private val pluginMaps = HashMap<BasePlugin<out IConfig>, IConfig>()
        private var mApplication: Application? = null
        private var isDebug = false
        private var reporter: IReport? = null

        private var mExecutor: Executor? = null

        fun <T : IConfig> addPlugin(mPlugin: BasePlugin<T>, mConfig: T): Builder {
            // The config is set on the plugin as it is stored. Adding the same instance again
            // replaces its map value.
            mPlugin.setMConfig(mConfig)
            pluginMaps[mPlugin] = mConfig
            return this
        }

        fun getPluginMaps(): HashMap<BasePlugin<out IConfig>, IConfig> {
            return pluginMaps
        }

        fun setApplication(mApplication: Application): Builder {
            this.mApplication = mApplication
            return this
        }

        fun getApplication(): Application? {
            return mApplication
        }

        fun setDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun isDebug(): Boolean {
            return isDebug
        }

        fun setExecutor(mExecutor: Executor): Builder {
            this.mExecutor = mExecutor
            return this
        }

        fun getExecutor(): Executor? {
            return mExecutor
        }

        fun setLogger(mLog: ILogger): Builder {
            // Goes straight into BaseContext rather than the Builder, so it takes effect at once,
            // even before init.
            BaseContext.logger = mLog
            return this
        }

        fun getReport(): IReport? {
            return reporter
        }

        fun setReporter(reporter: IReport): Builder {
            BaseContext.reporter = reporter
            this.reporter = reporter
            return this
        }

        /**
         * Performs no checks. A missing Application only surfaces in init.
         */
        fun build(): Builder {
            return this
        }
    }

}
