/*
 * Robolectric tests that pin down Booster's registry: lookup by exact class, single and bulk
 * life-cycle calls, error logging for unknown or duplicate classes, and the executor and reporter
 * it publishes into BaseContext. setUp re-inits Booster before each test with only OtherPlugin
 * under config "b" and a logger that appends every message to errors. Each assertion therefore
 * counts messages and said lines from that fresh start.
 */
package com.yy.booster

import com.yy.booster.base.BaseContext
import com.yy.booster.base.log.ILogger
import com.yy.booster.base.report.IReport
import com.yy.booster.example.GreetConfig
import com.yy.booster.example.GreetPlugin
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A separate subclass, so the tests can show that a lookup for one class does not match its parent
 * or child.
 */
class OtherPlugin : GreetPlugin()

@RunWith(RobolectricTestRunner::class)
class BoosterTest {
    private val errors = ArrayList<String>()
    /**
     * JUnit builds a new BoosterTest for each test method, so these plugins and errors start empty
     * each time; greet stays unregistered until a test registers it.
     */
    private val other = OtherPlugin()
    private val greet = GreetPlugin()
    private fun builder() = Booster.Builder().setApplication(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        Booster.init(builder().addPlugin(other, GreetConfig("b")).setLogger(object : ILogger {
            override fun e(tag: String, msg: String) {
                errors += msg
            }
        }))
    }

    /**
     * Booster.init is expected to throw NullPointerException when the builder never got an
     * application.
     */
    @Test(expected = NullPointerException::class)
    fun initWithoutApplicationThrows() = Booster.init(Booster.Builder())

    @Test
    fun getPluginFindsOnlyTheExactClass() {
        assertSame(other, Booster.getPlugin(OtherPlugin::class.java))
        assertNull(Booster.getPlugin(GreetPlugin::class.java))
    }

    @Test
    fun stopAllAndDestroyAllReachEveryPlugin() {
        Booster.registerAndStart(greet, GreetConfig("a"))
        Booster.stopAll()
        Booster.destroyAll()
        assertEquals(listOf("start: a, world", "stop: a", "destroy"), greet.said)
        // OtherPlugin was never started here, so it records only stop and destroy, while greet
        // records the start from registerAndStart first.
        assertEquals(listOf("stop: b", "destroy"), other.said)
    }

    @Test
    fun startAndStopActOnThatPluginAlone() {
        Booster.registerAndStart(greet, GreetConfig("a"))
        Booster.start(OtherPlugin::class.java)
        Booster.stop(OtherPlugin::class.java)
        assertEquals(listOf("start: b, world", "stop: b"), other.said)
        assertEquals(listOf("start: a, world"), greet.said)
    }

    @Test
    fun startOrStopOfAnUnregisteredClassIsLoggedAndRunsNothing() {
        Booster.start(GreetPlugin::class.java)
        Booster.stop(GreetPlugin::class.java)
        // Each call naming an unregistered class logs exactly one error.
        assertEquals(2, errors.size)
        assertEquals(emptyList<String>(), other.said)
    }

    @Test
    fun registerAndStartJoinsTheLiveMapOncePerClass() {
        // The map is fetched before registering, so the asserts show that registerAndStart writes
        // into that same map object.
        val map = BaseContext.loadPluginsMapListener!!.load()
        val config = GreetConfig("a")
        Booster.registerAndStart(greet, config)
        assertSame(config, map[greet])
        assertEquals(listOf("start: a, world"), greet.said)
        val second = GreetPlugin()
        // A second instance of a class already registered is neither added nor started, and one
        // error is logged.
        Booster.registerAndStart(second, config)
        assertNull(map[second])
        assertEquals(emptyList<String>(), second.said)
        assertEquals(1, errors.size)
    }

    @Test
    fun executorIsTheBuildersElseOneMadeOnTheFirstLoad() {
        val executor = BaseContext.loadBasicExecutorListener!!.load()
        // Two loads return the same executor, so it is made once and then kept.
        assertSame(executor, BaseContext.loadBasicExecutorListener!!.load())
        val ran = CountDownLatch(1)
        executor.execute { ran.countDown() }
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        val own = Executor { it.run() }
        // Re-initing with setExecutor makes load() return the builder's executor instead.
        Booster.init(builder().setExecutor(own))
        assertSame(own, BaseContext.loadBasicExecutorListener!!.load())
    }

    @Test
    fun getReportGivesTheReporterThatWasSet() {
        val reporter = object : IReport {}
        assertSame(reporter, Booster.Builder().setReporter(reporter).getReport())
        assertSame(reporter, BaseContext.reporter)
    }
}
