/*
 * Sample app and plugin used by the tests. The app builds Booster with debug on, a println logger
 * and one GreetPlugin, then inits and starts everything. GreetPlugin records each life-cycle line
 * it prints, so tests can check the order of calls.
 */
package com.yy.booster.example

import android.app.Application
import com.yy.booster.Booster
import com.yy.booster.base.config.IConfig
import com.yy.booster.base.log.ILogger
import com.yy.booster.base.plugin.BasePlugin

/**
 * How an app sets Booster going. Robolectric stands in for the device: it creates this class as the
 * app's Application and calls onCreate, as Android would.
 */
class ExampleApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val builder = Booster.Builder()
            .setApplication(this)
            .setDebug(true)
            .setLogger(object : ILogger {
                override fun e(tag: String, msg: String) = println("E/$tag: $msg")
            })
            .addPlugin(GreetPlugin(), GreetConfig("hello"))
            .build()
        // init takes the result of build(); startAll then drives the plugin, which the test sees
        // as an init line followed by a start line.
        Booster.init(builder)
        Booster.startAll()
    }
}

class GreetConfig(val greeting: String) : IConfig

/** Prints what each life-cycle call does with its config, and keeps the lines it printed. */
open class GreetPlugin : BasePlugin<GreetConfig>() {
    val said = ArrayList<String>()

    private fun say(line: String) {
        said += line
        // simpleName comes from the runtime class, so a subclass such as OtherPlugin prints under
        // its own name.
        println("${javaClass.simpleName} $line")
    }

    override fun init() = say("init: ${mConfig.greeting}")
    override fun start() = say("start: ${mConfig.greeting}, world")
    override fun stop() = say("stop: ${mConfig.greeting}")
    override fun destroy() = say("destroy")
}
