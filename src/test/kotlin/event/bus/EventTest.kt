package event.bus

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTest {

    open class Base
    class Special : Base()

    class Listener {
        val got = ArrayList<Any>()

        @Subscribe
        fun onBase(event: Base) {
            got.add(event)
        }
    }

    class Source {
        @Produce
        fun current(): Base = Special()
    }

    private val bus = Event(Poster.MAIN_THREAD, MethodFinder.DEFAULT)

    @Test
    fun deliversToSubscribersOfTheEventsTypesUntilUnregistered() {
        val listener = Listener()
        bus.register(listener)
        val event = Special()
        bus.post(event)
        bus.post("not a Base")
        assertEquals(listOf<Any>(event), listener.got)

        bus.unregister(listener)
        bus.post(Special())
        assertEquals(1, listener.got.size)
    }

    @Test
    fun producerHandsItsValueToEachSubscriberAsItRegisters() {
        val first = Listener()
        bus.register(first)
        bus.register(Source())
        val second = Listener()
        bus.register(second)
        assertEquals(1, first.got.size)
        assertEquals(1, second.got.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unregisteringAnUnknownListenerFails() {
        bus.unregister(Listener())
    }

    @Test(expected = IllegalStateException::class)
    fun mainThreadBusRefusesOtherThreads() {
        var failure: Throwable? = null
        val thread = Thread { failure = runCatching { bus.post(Special()) }.exceptionOrNull() }
        thread.start()
        thread.join()
        throw failure!!
    }
}
