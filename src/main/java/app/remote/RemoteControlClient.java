/*
 * Runs a remote-control connection to a server. connectToHost opens TCP port 13510, and
 * attachSocket starts a SocketReader thread and sends a hello packet. Every later request is a
 * packet encoded into a ByteBuffer and written by send. The reader parses each incoming read by
 * its header: it records the assigned session id, reacts to module lists, status replies and
 * version reports, and joins screenshot chunks into a saved file. Key events try a connected
 * RemoteSession first and fall back to the socket, and write failures lead to disconnect and often
 * a reconnect to the stored host.
 */
package app.remote;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelnenia.remotecontrol.client.MyApp;
import common.FileUtils;
import control.ControlCommand;
import session.RemoteSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteControlClient {

    /**
     * Module id taken from the server's module list, or from the message text as a fallback; it is
     * sent in the MidPacket and reset to 0 by disconnect.
     */
    public AtomicInteger appStoreId = new AtomicInteger(0);
    /**
     * One-shot receiver of the saved screenshot path; it is cleared after each completed image.
     */
    public ControlCommand captureCallback;
    public String host;
    public Socket socket = null;
    public RemoteSession remoteSession = null;
    /**
     * 0 means no session; setSessionId only ever stores 0 or a value from 1 to 999999, and packets
     * built after the hello carry it through setVersion.
     */
    public AtomicInteger sessionId = new AtomicInteger(0);
    public SocketReader socketReader = null;
    /**
     * Incremented by every buildScreenshotRequest call, including one that returns null, and sent
     * as that request's value.
     */
    public int screenshotCounter = 0;
    public ResultListener resultListener = null;
    public int retryCount = 0;
    /**
     * Starts at a random value from 1 to 9999; startStream pre-increments it, so the first resize
     * request carries a number from 2 to 10000.
     */
    public int messageId = ((int) (Math.random() * 9999.0d)) + 1;
    /**
     * Set from the module list or from a 10200 message, then compared by isVersionSupported
     * against 2100200800.
     */
    public int remoteVersion = 0;
    /**
     * While true, the reader treats every incoming read as image data instead of a message.
     */
    public boolean screenshotPending = false;
    /**
     * Pieces of the current image in arrival order, joined once the end marker arrives.
     */
    public List<byte[]> screenshotChunks = new LinkedList<>();

    public interface ResultListener {
        void onResult(int type, boolean success);
    }

    /**
     * Background thread that blocks on the socket's input stream and handles one read per loop
     * pass; each read's first 12 bytes are taken as three big-endian ints: skipped, session, type.
     */
    public class SocketReader extends Thread {
        /**
         * Reused for every read, so one pass handles at most 2048 bytes.
         */
        public byte[] buffer = new byte[2048];
        public boolean running = true;
        public Socket socket;
        public SocketReader(Socket sock) {
            this.socket = sock;
        }
        /**
         * Clearing the flag, together with interrupt, ends the loop at its next condition check.
         */
        public void setRunning(boolean running) {
            this.running = running;
        }
        @Override
        public void run() {
            super.run();
            while (this.running && !isInterrupted()) {
                int bytesRead = 0;
                try {
                    InputStream inputStream = socket.getInputStream();
                    bytesRead = inputStream.read(buffer);
                } catch (Exception e) {
                    bytesRead = -1;
                    e.printStackTrace();
                }
                // A closed or broken socket ends the session and this reader.
                if (bytesRead < 0) {
                    sessionId.set(0);
                    break;
                }
                if (bytesRead > 0) {
                    // The first int is read only to move past it to the session and type fields.
                    ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
                    byteBuffer.getInt();
                    int session = byteBuffer.getInt();
                    int type = byteBuffer.getInt();
                    // Decodes the whole read, binary header included, with the platform charset so
                    // the text searches below can run on it.
                    String message = new String(buffer, 0, bytesRead);
                    if (screenshotPending) {
                        setScreenshotPending(true);
                        byte[] chunk = new byte[bytesRead];
                        System.arraycopy(buffer, 0, chunk, 0, bytesRead);
                        screenshotChunks.add(chunk);
                        if (type == 10200) {
                            startStream();
                        }
                        // the image is complete once the end marker 0xFF 0xD9 arrives
                        if (bytesRead > 2 && (chunk[bytesRead - 2] & 255) == 255 && (chunk[bytesRead - 1] & 255) == 217) {
                            // Two passes: the first sums the chunk lengths to size the array, and
                            // the second copies each chunk at a running offset. For example,
                            // chunks of 2048 and 500 bytes give a 2548-byte image, with the second
                            // chunk copied at offset 2048.
                            int size = 0;
                            for (byte[] part : screenshotChunks) {
                                size += part.length;
                            }
                            byte[] bytes = new byte[size];
                            size = 0;
                            for (byte[] part : screenshotChunks) {
                                System.arraycopy(part, 0, bytes, size, part.length);
                                size += part.length;
                            }
                            // With no application instance, writeToFile receives a null storage
                            // path.
                            Context context = MyApp.Companion.getInstance();
                            String filePath = FileUtils.writeToFile(bytes,
                                    context != null ? FileUtils.getStoragePath("protocol_screenshot", context.getApplicationContext()) : null);
                            Log.v("rcclient", "filePath = " + filePath);
                            if (captureCallback != null) {
                                captureCallback.onCapture(filePath);
                            }
                            // Dropping the callback and the chunks means the next request starts
                            // from an empty list; clearing the pending flag returns the reader to
                            // message parsing.
                            captureCallback = null;
                            screenshotChunks.clear();
                            setScreenshotPending(false);
                        }
                    } else {
                        // Every non-image read updates the session id, although setSessionId
                        // ignores values of 1000000 or more.
                        setSessionId(session);
                        // Module list: after one more int is skipped, records are read until the
                        // buffer position reaches the end of this read.
                        if (type == 20000) {
                            byteBuffer.getInt();
                            ModuleInfoPacket moduleInfoPacket = new ModuleInfoPacket();
                            while (byteBuffer.position() < bytesRead) {
                                String moduleStr = moduleInfoPacket.readJson(byteBuffer);
                                if (!TextUtils.isEmpty(moduleStr)) {
                                    // A record that does not start with '{' is decoded again
                                    // through PacketCodec.readString before it is matched.
                                    if (!moduleStr.startsWith("{")) {
                                        moduleStr = PacketCodec.readString(ByteBuffer.wrap(moduleStr.getBytes()));
                                    }
                                    // The entry naming the app store package sets appStoreId, and
                                    // the entry naming RemoteControlServer sets remoteVersion from
                                    // version2; both reuse one packet object, so each parseJson
                                    // overwrites its fields.
                                    if (!TextUtils.isEmpty(moduleStr) && moduleStr.contains("com.yunos.idc.appstore")) {
                                        moduleInfoPacket.parseJson(moduleStr);
                                        appStoreId.set(moduleInfoPacket.id);
                                    }
                                    if (!TextUtils.isEmpty(moduleStr) && moduleStr.contains("RemoteControlServer")) {
                                        moduleInfoPacket.parseJson(moduleStr);
                                        setRemoteVersion(moduleInfoPacket.version2);
                                    }
                                    Log.v("rcclient", "moduleStr = " + moduleStr);
                                }
                            }

                            Log.v("rcclient", "appStoreMidInteger = " + appStoreId.get() + "  mRemoteControlVersion =  " + remoteVersion);
                            // If no module id was found, one is extracted from the raw text. Then
                            // the start-process packet and the app-store packet are sent, in that
                            // order, both carrying the session id just stored.
                            if (!TextUtils.isEmpty(message)) {
                                if (appStoreId.get() == 0) {
                                    int id = JsonUtils.getAppId(message);
                                    appStoreId.set(id);
                                }
                                send(buildStartProcessMessage());
                                send(buildAppStoreMessage());
                            }
                        } else if (type == 20100) {
                            // Only status messages that contain the helper package name are
                            // handled; the three checks below are independent, so one message can
                            // trigger several of them.
                            if (!(TextUtils.isEmpty(message) || !message.contains("com.wukongtv.wkhelper"))) {
                                int code;
                                if (message.contains("status") && message.contains("result")) {
                                    code = JsonUtils.extractInt(message, "status", ",");
                                    int result = JsonUtils.extractInt(message, "result", ",");
                                    // A status of 2 with a result of 2 is answered with a click
                                    // (action 3) of key code 23.
                                    if (code == 2 && result == 2) {
                                        sendKeyEvent(23, 3);
                                    }
                                }
                                if (message.contains("appStatus")) {
                                    code = JsonUtils.extractAppStatus(message);
                                    if (resultListener != null) {
                                        // appStatus 18 reports success for result type 1; 20, 24,
                                        // 12 and 6 report failure; any other value reports
                                        // nothing.
                                        if (code == 18) {
                                            resultListener.onResult(1, true);
                                        } else if (code == 20 || code == 24 || code == 12 || code == 6) {
                                            resultListener.onResult(1, false);
                                        }
                                    }
                                }
                                if (message.contains("result")) {
                                    code = JsonUtils.extractResult(message);
                                    // For result type 0, a value of 1 is success, -1 and 2 are
                                    // ignored, and every other value is failure.
                                    if (resultListener != null && code != -1 && code != 2) {
                                        if (code == 1) {
                                            resultListener.onResult(0, true);
                                        } else {
                                            resultListener.onResult(0, false);
                                        }
                                    }
                                }
                            }
                        } else if (type == 10600 || type == 10700) {
                            // nothing to do for these message types
                        } else if (type == 10200) {
                            // Only a positive parse overwrites remoteVersion, so 0 or a negative
                            // value keeps the earlier one.
                            int version = JsonUtils.getRemoteVersion(message);
                            if (version > 0) {
                                setRemoteVersion(version);
                            }
                        } else if (type == 21000) {
                            // Start of an image: after one int and the JSON string are skipped,
                            // the rest of the read becomes the first chunk, and pending mode
                            // routes later reads into the same list. For example, a 2048-byte read
                            // whose string ends at position 100 gives a 1948-byte chunk.
                            ImagePacket imagePacket = new ImagePacket();
                            byteBuffer.getInt();
                            imagePacket.json = PacketCodec.readString(byteBuffer);
                            bytesRead -= byteBuffer.position();
                            byte[] imageData = new byte[bytesRead];
                            System.arraycopy(byteBuffer.array(), byteBuffer.position(), imageData, 0, bytesRead);
                            setScreenshotPending(true);
                            screenshotChunks.add(imageData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Back presses and touches go only through a connected RemoteSession; with none, they do
     * nothing.
     */
    public void pressBack() {
        RemoteSession remoteSession = this.remoteSession;
        if (remoteSession != null && remoteSession.isConnected()) {
            this.remoteSession.pressBack();
        }
    }

    public void sendTouch(float x, float y) {
        RemoteSession remoteSession = this.remoteSession;
        if (remoteSession != null && remoteSession.isConnected()) {
            // The casts truncate toward zero, so 10.9 becomes 10.
            this.remoteSession.sendTouch((int) x, (int) y);
        }
    }

    /**
     * Stores the receiver for the next finished image, then asks for the stream; startStream sends
     * nothing while remoteVersion is below the threshold.
     */
    public void setScreenshotCallback(ControlCommand captureCallback) {
        this.captureCallback = captureCallback;
        startStream();
    }

    /**
     * Values from 1 to 999999 are stored, 0 or a negative value clears the id, and 1000000 or more
     * leaves it unchanged. For example, 42 stores 42, -5 stores 0, and 2000000 keeps the old id.
     */
    public final void setSessionId(int version) {
        if (version > 0) {
            if (version < 1000000) {
                sessionId.set(version);
            }
        } else {
            sessionId.set(0);
        }
    }

    /**
     * The RemoteSession is created and connected only while none exists, so later sockets reuse
     * it. An earlier reader is told to stop before the new one starts, and the hello is sent only
     * after the new reader is running.
     */
    public final void attachSocket(Socket socket) {
        this.socket = socket;
        if (this.socket != null) {
            if (this.remoteSession == null) {
                this.remoteSession = new RemoteSession();
                this.remoteSession.connect(this.socket.getInetAddress().getHostAddress());
            }
            if (socketReader != null) {
                socketReader.setRunning(false);
                socketReader.interrupt();
            }
            socketReader = new SocketReader(this.socket);
            socketReader.setName("SocketReadThread");
            socketReader.start();
            send(buildHelloMessage());
            return;
        }
        // A null socket leaves the old reader and session in place and only clears the session id.
        sessionId.set(0);
    }

    /**
     * Connects with a 3000 ms timeout; a failed connect leaves the socket unconnected, so
     * attachSocket(null) runs in both the catch block and the else branch.
     */
    public synchronized void connectSocket(String host) {
        sessionId.set(0);
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, 13510), 3000);
        } catch (IOException e) {
            attachSocket(null);
            e.printStackTrace();
        }
        if (socket.isConnected()) {
            attachSocket(socket);
        } else {
            attachSocket(null);
        }
    }

    /**
     * Carries the module id found in the module list, stamped with the current session id.
     */
    public final synchronized ByteBuffer buildAppStoreMessage() {
        BasePacket midPacket = new MidPacket(appStoreId.get());

        midPacket.setVersion(sessionId.get());
        return midPacket.encode();
    }

    /**
     * host is stored only after connectSocket returns, so reconnect reuses the last host passed
     * here even when that connect failed.
     */
    public synchronized void connectToHost(String host) {
        connectSocket(host);
        this.host = host;
    }

    /**
     * The counter advances before the session check, so a request built without a session still
     * uses up a number; with no session it returns null, and send rejects that.
     */
    public final synchronized ByteBuffer buildScreenshotRequest() {
        IntPacket intPacket = new IntPacket();

        this.screenshotCounter++;
        intPacket.value = this.screenshotCounter;

        if (this.sessionId.get() <= 0) {
            return null;
        }

        intPacket.setVersion(this.sessionId.get());
        return intPacket.encode();
    }

    /**
     * Action 1 is key down, 2 is key up and 3 is a click; any other action leaves keyType unset
     * here.
     */
    public final ByteBuffer buildKeyMessage(int keyCode, int action) {
        KeyEventPacket keyEventPacket = new KeyEventPacket();

        keyEventPacket.value = keyCode;

        if (action == 1) {
            keyEventPacket.keyType = KeyEventPacket.KeyEventType.keyDown;
        } else if (action == 2) {
            keyEventPacket.keyType = KeyEventPacket.KeyEventType.keyUp;
        } else if (action == 3) {
            keyEventPacket.keyType = KeyEventPacket.KeyEventType.keyClick;
        }

        keyEventPacket.setVersion(this.sessionId.get());
        return keyEventPacket.encode();
    }

    /**
     * The hello carries no session id; connectSocket clears the id just before the hello is sent.
     */
    public final synchronized ByteBuffer buildHelloMessage() {
        ClientInfoPacket clientInfoPacket = new ClientInfoPacket();

        clientInfoPacket.name = "ali-tvhelper";
        clientInfoPacket.clientType = "android";

        return clientInfoPacket.encode();
    }

    /**
     * Requests a 1280x720 image at quality 90 with a fresh request id, but only once the server
     * version is supported; otherwise it returns false without sending.
     */
    public final boolean startStream() {
        if (isVersionSupported()) {
            ResizePacket resizePacket = new ResizePacket();

            resizePacket.resizeW = 1280;
            resizePacket.resizeH = 720;
            resizePacket.quality = 90;

            int nextId = this.messageId + 1;
            this.messageId = nextId;
            resizePacket.cmdReqId = nextId;

            resizePacket.setVersion(this.sessionId.get());

            return send(resizePacket.encode());
        }

        return false;
    }

    public boolean isSessionActive() {
        return this.remoteSession != null && this.remoteSession.isConnected();
    }

    /**
     * For example, a remoteVersion of 0, the value before any report, is unsupported.
     */
    public boolean isVersionSupported() {
        return this.remoteVersion >= 2100200800;
    }

    // polls once a second until the server has assigned a session id
    public boolean waitForSession() {
        // Returns true once a positive id appears. It returns false after more than 10 sleeps
        // (about 11 seconds), or once the socket is missing or unconnected. An interrupt is only
        // logged and then counted as a retry.
        this.retryCount = 0;
        while (this.socket != null && this.socket.isConnected()) {
            int id = this.sessionId.get();
            if (id != 0) {
                return id > 0;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            this.retryCount++;
            if (this.retryCount > 10) {
                return false;
            }
        }

        return false;
    }

    /**
     * Built from fixed strings and the current session id; the reader sends it right after
     * handling the module list.
     */
    public final synchronized ByteBuffer buildStartProcessMessage() {
        BasePacket launchPacket = new LaunchPacket("1", "yunos.appstore.startprocessservice", "null");

        launchPacket.setVersion(this.sessionId.get());

        return launchPacket.encode();
    }

    /**
     * Uses the host saved by the last connectToHost call.
     */
    public synchronized void reconnect() {
        connectToHost(this.host);
    }

    /**
     * Tears down in order: it releases the RemoteSession, stops the reader, closes the socket,
     * then drops the listener and the module id. sessionId is not cleared here; connectSocket
     * clears it on the next connect.
     */
    public void disconnect() {
        RemoteSession remoteSession = this.remoteSession;
        if (remoteSession != null) {
            remoteSession.release();
            this.remoteSession = null;
        }

        SocketReader socketReader = this.socketReader;
        if (socketReader != null && socketReader.isAlive()) {
            this.socketReader.setRunning(false);
            this.socketReader.interrupt();
        }

        Socket socket = this.socket;
        if (socket != null && !socket.isClosed()) {
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            this.socket = null;
        }

        this.resultListener = null;
        this.socketReader = null;
        this.appStoreId.set(0);
    }

    /**
     * A failed write causes a full disconnect and reconnect, after which any RemoteSession present
     * is also asked for a screenshot.
     */
    public void sendScreenshotRequest() {
        if (!send(buildScreenshotRequest())) {
            disconnect();
            reconnect();
        }
        RemoteSession remoteSession = this.remoteSession;
        if (remoteSession != null) {
            remoteSession.requestScreenshot();
        }
    }

    /**
     * Rewinding, then writing the whole backing array, sends every byte of the array regardless of
     * position or limit. An IOException disconnects and returns false, and a null socket or buffer
     * returns false without sending.
     */
    public synchronized boolean send(ByteBuffer buffer) {
        if (this.socket != null && buffer != null) {
            try {
                ((Buffer) buffer).rewind();
                this.socket.getOutputStream().write(buffer.array());
                return true;
            } catch (IOException e) {
                disconnect();
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Without a connected RemoteSession the packet goes over the socket, and a missing socket or a
     * failed write leads to disconnect and then reconnect.
     */
    public void sendKeyEvent(int keyCode, int action) {
        RemoteSession remoteSession = this.remoteSession;
        if (remoteSession == null || !remoteSession.isConnected()) {
            if (this.socket == null || !send(buildKeyMessage(keyCode, action))) {
                disconnect();
                reconnect();
            }

            return;
        }

        // A click is sent to the session as down (1) then up (2); only the up result decides
        // whether to fall back to the socket packet, which is then sent as a click.
        if (action == 3) {
            this.remoteSession.sendKey(keyCode, 1);
            if (!this.remoteSession.sendKey(keyCode, 2)) {
                if (this.socket == null || !send(buildKeyMessage(keyCode, action))) {
                    disconnect();
                    reconnect();
                    return;
                }
                return;
            }
            return;
        }
        // Other actions go to the session unchanged, with the same socket fallback and reconnect
        // on failure.
        if (!this.remoteSession.sendKey(keyCode, action)) {
            if (this.socket == null || !send(buildKeyMessage(keyCode, action))) {
                disconnect();
                reconnect();
            }
        }
    }

    private void setScreenshotPending(boolean keepWaiting) {
        this.screenshotPending = keepWaiting;
    }

    private void setRemoteVersion(int version) {
        this.remoteVersion = version;
    }
}
