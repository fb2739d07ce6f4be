package tvstandin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelnenia.remotecontrol.client.service.HttpService
import device.Device
import device.DeviceIdResolver
import device.DeviceManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** Selects the stand-in TV the way discovery leaves it: the own server online on its port. */
fun selectTv(tv: TvStandIn, resolver: DeviceIdResolver? = null): Device {
    val device = Device(tv.name, InetAddress.getByName(tv.host), TvStandIn.SERVER_PORT,
        state = Device.STATE_ONLINE, idResolver = resolver)
    DeviceManager.getInstance().setSelectedDevice(device)
    return device
}

/** Runs the services the app asked Android to start (Robolectric only records the requests). */
fun runStartedServices() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        if (intent.component?.className == HttpService::class.java.name) {
            Robolectric.buildService(HttpService::class.java, intent).create().startCommand(0, 1)
        }
    }
}

/** Starts the phone's file server through HttpService, as the first push does. */
fun startPhoneFileServer() {
    HttpService.start(ApplicationProvider.getApplicationContext())
    runStartedServices()
}
