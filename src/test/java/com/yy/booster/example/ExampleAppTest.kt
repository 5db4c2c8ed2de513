/*
 * Checks that, with ExampleApp as the Robolectric application, onCreate alone has set up
 * BaseContext and taken GreetPlugin through init and start.
 */
package com.yy.booster.example

import com.yy.booster.Booster
import com.yy.booster.base.BaseContext
import com.yy.booster.base.plugin.InternalPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class ExampleAppTest {
    @Test
    fun onCreateInitsAndStartsEveryPlugin() {
        val plugin = Booster.getPlugin(GreetPlugin::class.java) as GreetPlugin
        assertEquals(listOf("init: hello", "start: hello, world"), plugin.said)
        // BaseContext holds the application and debug flag that were given to the builder.
        assertSame(RuntimeEnvironment.getApplication(), BaseContext.mApplication)
        assertTrue(BaseContext.debug)
        // InternalPlugin is found although ExampleApp never adds it, so init is expected to
        // register it unasked.
        assertNotNull(Booster.getPlugin(InternalPlugin::class.java))
    }
}
