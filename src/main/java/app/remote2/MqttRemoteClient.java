/*
 * Connects to an MQTT broker at a chosen host and port, sends remote-control key presses, and
 * requests screenshots whose image bytes come back as incoming messages. connect() serializes
 * start-up under a lock, and connectTo() tears down any earlier client before building a new one.
 * The connect is asynchronous: when it succeeds, ActionCmdListener subscribes to this client's
 * topics, and MqttConnectCallback then hands screenshot replies to the MessageCallback that
 * listen() installed. Every topic is built from the per-instance clientId through RemoteTopics.
 */
package app.remote2;

import android.text.TextUtils;
import android.util.Log;

import device.Device;
import device.DeviceManager;

import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttRemoteClient {
    /**
     * Replaced on each connectTo(); disconnect() leaves it non-null, so the next connectTo()
     * forcibly disconnects and closes it first.
     */
    public MqttAsyncClient mqttClient = null;
    public MqttConnectCallback mqttCallback = null;
    public ActionCmdListener connectListener = null;
    /**
     * One options object is reused by every connectTo(), so anything set on it carries over into
     * later connects.
     */
    public MqttConnectOptions connectOptions;
    /**
     * Set by listen() and cleared by disconnect(); it is read from the MQTT client's callback
     * thread in handleCommandMessage().
     */
    public MessageCallback messageCallback = null;
    /**
     * hostName and port are stored only when connect() starts a new connection, and listen()
     * reuses them to reconnect.
     */
    public String hostName;
    public String port;
    /**
     * Fixed for the life of the instance and built into every per-client topic, including the
     * last-will topic.
     */
    public String clientId;
    public String lastWillTopic;
    /**
     * Held only by connect(), so two threads cannot both start connectTo() at once.
     */
    public Lock connectionLock = new ReentrantLock();

    public static MqttRemoteClient instance = null;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance and one
     * clientId.
     */
    public static synchronized MqttRemoteClient getInstance() {
        if (instance == null) {
            instance = new MqttRemoteClient();
        }
        return instance;
    }

    public MqttRemoteClient() {
        clientId = generateClientId();

        // This must follow generateClientId(), because the will topic embeds the id.
        lastWillTopic = RemoteTopics.getLastWillTopic(clientId);
        connectOptions = new MqttConnectOptions();
        // Gives a 5 s connect timeout and a 30 s keep-alive; with automatic reconnect off, the
        // connection is only restored when listen() calls connect().
        connectOptions.setConnectionTimeout(5);
        connectOptions.setKeepAliveInterval(30);
        connectOptions.setCleanSession(false);
        connectOptions.setAutomaticReconnect(false);
        connectOptions.setUserName("hisenseservice");
        connectOptions.setPassword("YOUR_MQTT_PASSWORD".toCharArray());
    }

    public final void connectTo(String host) {
        // serverUri is only passed to the callback. The client is given host alone.
        String serverUri = host + clientId;
        if (mqttClient != null) {
            try {
                // Paho reads a disconnect timeout of 0 as no limit, which waits forever while the
                // old client's connect is still pending.
                mqttClient.disconnectForcibly(0, 500);
            } catch (Exception e) {
                Log.e("RemoteMqtt", "Exception Occured:" + e);
            }
            try {
                mqttClient.close();
            } catch (Exception e) {
                Log.e("RemoteMqtt", "Exception Occured:" + e);
            }
        }
        try {
            // In-memory persistence, so messages in flight are lost if the process ends.
            mqttClient = new MqttAsyncClient(host, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            Log.e("RemoteMqtt", "Exception Occured:" + e);
            return;
        }
        mqttCallback = new MqttConnectCallback(serverUri);
        // The callback is installed before connect(), so messages arriving right after the connect
        // completes are not missed.
        mqttClient.setCallback(mqttCallback);

        connectListener = new ActionCmdListener(1);
        try {
            // If this call throws, the method returns before connect() is ever called.
            connectOptions.setWill(lastWillTopic, "CLOSE".getBytes(), 0, false);
        } catch (Exception e) {
            Log.e("RemoteMqtt", "Exception Occured:" + e);
            return;
        }

        try {
            // A failed 3.1.1 connect makes Paho retry as 3.1 and store that in these shared options.
            // A connect cut off above never sets it back, and 3.1 refuses this long client id.
            connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_DEFAULT);
            // Returns at once; the result arrives at connectListener, which subscribes on success.
            mqttClient.connect(connectOptions, null, connectListener);
        } catch (Exception e) {
            Log.e("RemoteMqtt", "myClientCmd  connect failed: " + e.toString());
        }
    }

    public void connect(String hostname, String port) {
        connectionLock.lock();
        try {
            // isConnected() stays false while a connect is still pending, so a second call in that
            // window tears down the pending client and starts over.
            if (!isConnected()) {
                this.hostName = hostname;
                this.port = port;
                String host = "tcp://" + hostname + ":" + port;
                connectTo(host);
            }
        } catch (Exception e) {
            Log.e("RemoteMqtt", "connect failed: " + e.toString());
        } finally {
            connectionLock.unlock();
        }
    }

    /**
     * Only disconnects and does not close the client; connectTo() closes it later.
     */
    public void disconnect() {
        try {
            if (null != mqttClient) {
                mqttClient.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RemoteMqtt", "===disconnect() MqttException===");
        }
        // This is cleared even if disconnect() throws, so no further images reach the old callback.
        messageCallback = null;
    }

    /**
     * Gives a random UUID plus ":00", e.g. "…-…:00", 39 characters in all.
     */
    public String generateClientId() {
        UUID uuid = UUID.randomUUID();
        String clientId = uuid.toString();

        String vroot = "00";
        return clientId + ":" + vroot;
    }

    /**
     * False when there is no client or the check throws; it logs on every call.
     */
    public boolean isConnected() {
        try {
            if (mqttClient == null) {
                return false;
            } else {
                boolean isCon = mqttClient.isConnected();
                Log.v("RemoteMqtt", " client.isConnected() isCon =" + isCon);
                return isCon;
            }
        } catch (Exception e) {
            Log.e("RemoteMqtt", " client.isConnected() Exception =" + e.toString());
            return false;
        }
    }

    /**
     * vVroot 1 uses the remote_service sendkey topic; 3 and every other value use the
     * hiservice_cmd sendkey topic.
     */
    public boolean sendKey(String sendKey, int vVroot) {
        if (vVroot == 3) {
            Log.v("RemoteMqtt", "sendKeyCmd sendKeyTopic msg =" + sendKey);
            return sendCommand(RemoteTopics.getSendKeyTopic(clientId), sendKey);
        } else if (vVroot == 1) {
            Log.v("RemoteMqtt", "sendKeyCmd sendOverseasKeyTopic msg =" + sendKey);
            return sendCommand(RemoteTopics.getRemoteSendKeyTopic(clientId), sendKey);
        }
        Log.v("RemoteMqtt", "platform = " + vVroot);
        Log.v("RemoteMqtt", "sendKeyCmd sendKeyTopic msg =" + sendKey);
        return sendCommand(RemoteTopics.getSendKeyTopic(clientId), sendKey);
    }

    public boolean sendCommand(String topic, String str) {
        // QoS 0, not retained: fire-and-forget with no broker-side copy.
        return publish(topic, str, 0, false);
    }

    /**
     * Returns false when not connected or when the call throws. true only means publish() returned
     * without throwing.
     */
    public final boolean publish(String topic, String command, int qos, boolean retained) {
        Log.d("RemoteMqtt", "---publish method start---");
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                Log.d("RemoteMqtt", "---myClientCmd topic:" + topic);
                Log.d("RemoteMqtt", "---myClientCmd message:" + command);
                // Asynchronous; success is only logged by an ActionCmdListener with action 2.
                mqttClient.publish(topic, command.getBytes(), qos, retained, null,
                        new ActionCmdListener(2));
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("RemoteMqtt", "myClientCmd publish failed: " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Does nothing, and reports nothing, when not connected.
     */
    public final void subscribe(String topic, int qos) {
        Log.v("RemoteMqtt", "subscribeCmd topic = " + topic);

        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                mqttClient.subscribe(topic, qos, null, new ActionCmdListener(3));
            }
        } catch (Exception e) {
            Log.e("RemoteMqtt", " subscribecmd failed: " + e.toString());
        }
    }

    /**
     * Returns early if the selected device's address differs from hostName; otherwise it
     * reconnects if needed and asks for a screenshot that arrives later through the callback.
     */
    public void listen(MessageCallback callback) {
        boolean reconnected = false;

        // check if hostname changed
        Device device =  DeviceManager.Companion.getInstance().getSelectedDevice();
        if (device != null) {
            // A device list switched to another host aborts here, so this client never requests a
            // screenshot from the old host.
            if (!hostName.equals(device.getAddress().getHostAddress())) {
                return;
            }
        }

        if (!isConnected()) {
            connect(hostName, port);
            reconnected = true;
        }

        if (reconnected) {
            // connect() is asynchronous, so this polls every 500 ms for up to 2 s; the request
            // below is sent whether or not the connection came up.
            for (int i = 0; i < 4; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isConnected()) break;
            }
        }

        // Assigned before the request goes out, so an early reply reaches this callback.
        messageCallback = callback;

        // The empty payload is the request itself; if the client is not connected, sendCommand()
        // returns false and the result is ignored.
        sendCommand(RemoteTopics.getScreenshotTopic(clientId), "");
    }

    public class MqttConnectCallback implements MqttCallback {
        public MqttConnectCallback(String in) {
            topic = in;
        }

        public String topic;

        @Override
        public void connectionLost(Throwable cause) {
            if (cause != null) {
                Log.d("RemoteMqtt", "MqttConnectCallback connectionLost." + cause.getMessage());
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage msg) throws Exception {
            Log.d("RemoteMqtt", "===MqttCmdConnectCallback topic:" + topic + "===");
            // A message reaches handleCommandMessage() only if its topic contains "hiservice" and
            // ends in "/screenshot"; others are dropped, and errors in handling are swallowed.
            if (!TextUtils.isEmpty(topic) && topic.contains("hiservice")) {
                if (topic.endsWith(RemoteTopics.TopicPath.screenshotPath)) {
                    try {
                        handleCommandMessage(msg);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        public final void handleCommandMessage(MqttMessage msg) {
            try {
                // The literal payload "FAILED" means no image; every other payload is passed on as
                // raw image bytes.
                if (!new String(msg.getPayload(), "UTF-8").equals("FAILED")) {
                    byte[] imageBytes = msg.getPayload();
                    if (messageCallback != null) {
                        messageCallback.onMessage(imageBytes);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    }

    /**
     * action selects the follow-up: 1 is connect, 2 publish, 3 subscribe.
     */
    public class ActionCmdListener implements IMqttActionListener {
        public int action;

        public ActionCmdListener(int action) {
            this.action = action;
        }

        @Override
        public void onSuccess(IMqttToken token) {
            switch (action) {
                case 1:
                    Log.d("RemoteMqtt", "ActionCmdListener CONNECT SUCCESS");
                    // Subscriptions are made only after a successful connect, through subscribe(),
                    // which checks isConnected() again.
                    subscribe(RemoteTopics.getClientTopic(clientId), 0);
                    subscribe(RemoteTopics.getBroadcastTopic(), 0);
                    break;
                case 2:
                    Log.d("RemoteMqtt", "ActionCmdListener CONNECT PUBLISH");
                    break;
                case 3:
                    Log.d("RemoteMqtt", "ActionCmdListener SUBSCRIBE SUCCESS.");
                    break;
            }
        }

        @Override
        public void onFailure(IMqttToken token, Throwable exception) {
            // Failures of all three action kinds are only logged, with no retry.
            Log.d("RemoteMqtt", "MqttActionListener onFailure." + exception.getMessage());
        }
    }

    /**
     * Receives the raw payload bytes of each screenshot reply; it runs on the MQTT callback
     * thread.
     */
    public interface MessageCallback {
        void onMessage(byte[] image);
    }
}
