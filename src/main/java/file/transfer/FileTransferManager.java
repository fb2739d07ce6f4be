/*
 * Sends one file at a time to the selected device over the shared TransferProtocol client. start2
 * validates state, resolves the device address, connects and waits; the client's result callback
 * calls startTransfer. startTransfer launches a SendThread plus a once-per-second timer that
 * closes the transfer after more than ten seconds without a successful send. SendThread reads the
 * stream in CHUNK_SIZE pieces, retries each send and reports progress through the static listener.
 * On end or failure it sends the finish command, cancels the timer and resets. running,
 * sendThread, stream and the static lastTime are read and written by the caller, the send thread
 * and the timer thread.
 */
package file.transfer;

import android.util.Log;

import device.Device;
import device.DeviceManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Timer;
import java.util.TimerTask;

/**
* 文件传输管理类
*/

public class FileTransferManager {
    public String tag = "FileTranseManager";
    /**
     * Written with the current time on every SendThread exit path, including failures.
     */
    public long startTime = 0;//上次传输结束的时间
    /**
     * volatile so getInstance's unlocked first check sees a fully built instance.
     */
    public static volatile FileTransferManager instance = null;
    public static Object lock = new Object();
    /**
     * Taken from the FileBean in start2. SendThread reads it until EOF or until it becomes null.
     * close() nulls it only after it closes without throwing.
     */
    public FileInputStream stream = null;//文件流
    /**
     * Set by startTransfer and cleared by close(). start2 refuses a new transfer while it is true.
     */
    public boolean running = false;//是否开始了发送文件
    /**
     * Starts at -1 so the first computed percentage, even 0, differs from it and is reported.
     */
    public int progress = -1;//发送文件进度
    /**
     * Static, so one listener serves every transfer. It may be called from the caller's thread,
     * the client callback, SendThread or the timer thread.
     */
    public static StatusListener listener;//监听状态
    /**
     * Non-null while a transfer runs. startTransfer creates one only when this is null and running
     * is false.
     */
    public SendThread sendThread =null;//发送线程
    public long lastActiveTime = 0;//开始发送的时间
    /**
     * Static; written when a transfer starts and after each chunk sent successfully. The timeout
     * task measures inactivity from this value.
     */
    public static long lastTime;
    /**
     * The current timeout checker. Its cancel override also cancels its Timer, so cancelling the
     * task stops the timer thread. Whoever cancels it sets it back to null.
     */
    public static TimerTask timeoutTask;
    /**
     * Reported when the client's result callback gives RESULT_ERROR.
     */
    public static int ERROR_CONNECT = 105;

    /**
     * 获取超时任务
     * @return TimerTask对象
     */
    public TimerTask getTimeoutTask()
    {
        return timeoutTask;
    }

    /**
     * 设置超时任务
     * @return TimerTask对象
     */
    public TimerTask setTimeoutTask(TimerTask _timeoutTask)
    {
        timeoutTask = _timeoutTask;
        return timeoutTask;
    }

    /**
     * 文件发送状态监听器
     */
    public interface StatusListener{
        /**
         * Receives one of the status or error codes declared in this class.
         */
        void onStatus(int status);
        /**
         * Receives the integer percentage of fileSize sent so far, only when it differs from the
         * last value reported.
         */
        void onProgress(int progress);
    }

    /**
     * Codes for StatusListener.onStatus. STATUS_TIMEOUT comes both from the timer and from a chunk
     * that fails all ten send attempts.
     */
    public static int ERROR_NO_IP = 103;
    public static int STATUS_TIMEOUT = 104;
    public static int EVENT_CONNECTED = 106;
    public static int EVENT_CONNECT_FAILED = 107;
    public static int STATUS_CANCELLED = 108;
    public static int STATUS_PAUSED = 109;
    public static int ERROR_ALREADY_RUNNING = 2;
    public static int STATUS_STARTED = 0;
    public static int STATUS_FINISHED = 1;
    public static int STATUS_COMPLETE = 3;

    /**
     * 文件实体类
     */
    public static class FileBean {
        public int type = 0;//类型
        public String path = null;//路径
        public long size = 0;
        public String name = null;
        public String checksum = null;
        public FileInputStream stream = null;

        public FileBean(int type, String path, String name, String checksum, long size,
                        FileInputStream stream) {
            this.path = path;
            this.type = type;
            this.size = size;
            this.name = name;
            this.checksum = checksum;
            this.stream = stream;
        }

        @Override
        public String toString() {
            return "FileBean{" +
                    "path='" + path + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * @return 实例
     */
    public static FileTransferManager getInstance() {
        // Double-checked creation guarded by the shared lock object.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FileTransferManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取超时检测相关
     * @return 时间戳
     */
    public static long getLastTime()
    {
        return lastTime;
    }

    /**
     * 设置时间检测相关
     * @param  _lastTime时间戳
     * @return 时间戳
     */
    public long setLastTime(long _lastTime)
    {
        // An instance method writing the static field, so every instance shares one idle clock.
        lastTime = _lastTime;
        return lastTime;
    }

    /**
     * 重置
     * @return void
     */
    public void reset()
    {
        // Same as close(). SendThread calls it after sending the finish command, because close()
        // disconnects the client.
        close();
    }

    /**
     * 获取日志标签
     * @return String
     */
    public String getTag() {
        return tag;
    }

    /**
     * 获取文件流
     * @return FileInputStream 文件流
     */
    public FileInputStream getStream() {
        return stream;
    }

    /**
     * 获取进度
     * @return int值，进度百分比
     */
    public int getProgress() {
        return progress;
    }

    public int setProgress(int _progress) {
        progress = _progress;
        return progress;
    }

    public long setStartTime(long _startTime) {
        startTime = _startTime;
        return startTime;
    }

    /**
     * 关闭发送
     * @return void
     */
    public final void close() {
        // Clears sendThread and running first so startTransfer can start again later. The shared
        // client is disconnected before the stream closes. This method does not touch timeoutTask;
        // callers cancel it separately.
        sendThread = null;
        running = false;
        TransferProtocol.DEFAULT_CLIENT.disconnect();

        if (stream != null) {
            try {
                stream.close();
                stream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

     /**
     * @param bean 文件实体
     * @param macID MAC地址
     * @return boolean 连接成功返回true
     */
    public boolean start2(FileBean bean, String macID) {
        // A null bean also reports ERROR_ALREADY_RUNNING, the same code as an active transfer.
        if (bean == null || running) {
            if (listener != null) {
                listener.onStatus(ERROR_ALREADY_RUNNING);
            }
            Log.d(getTag(), "FileTranse Thread has already start");
            return false;
        }

        //1:获取本地文件句柄
        stream = bean.stream;
        FileTransferClient client = TransferProtocol.DEFAULT_CLIENT;
        // SendThread later compares the bytes sent against fileSize for STATUS_COMPLETE and
        // divides by it for progress.
        client.fileSize = bean.size;
        client.fileName = bean.name;
        client.fileType = bean.checksum;

        //2:连接远端
        Device device = DeviceManager.Companion.getInstance().getSelectedDevice();
        // A missing device or address closes without notifying the listener.
        if (device == null
                || device.getInetAddress() == null)
        {
            close();
            return false;
        }

        String address = device.getInetAddress().getHostAddress();
        if (address == null || address.equals("") || address.equals("0.0.0.0")) {
            Log.d(getTag(), "===========ip is null =========");
            if (listener != null) {
                listener.onStatus(ERROR_NO_IP);
            }

            close();
            return false;
        }

        // A one-element array so the anonymous callback can set a flag that the polling loop below
        // reads. It is local, so each call gets its own flag.
        final boolean[] isConnect = {false};
        client.setListener(new FileTransferClient.ResultListener() {
            @Override
            public void onResult(int result) {
                // On RESULT_OK the transfer starts inside the callback, before the flag is set.
                // Any Throwable from startTransfer is swallowed and the flag is still set.
                if (result == FileTransferClient.RESULT_OK) {
                    try {
                        startTransfer();
                    } catch (Throwable e) {
                    }

                    isConnect[0] = true;
                } else if (result == FileTransferClient.RESULT_ERROR) {
                    if (listener != null) {
                        listener.onStatus(ERROR_CONNECT);
                    }
                }
            }
        });
        // Connects only once the listener is in place, so a fast result is not lost.
        client.connect(address, TransferProtocol.PORT, macID);

        // The flag is checked after each one-second sleep, and the third miss closes the transfer
        // and returns false. For example, success seen at the second check returns true after
        // about 2 s plus the 2 s wait. Interrupts are printed and the loop continues.
        int count = 0;
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isConnect[0]) {
                try {
                    // Extra two-second wait before returning true; SendThread is already running
                    // at this point.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return true;
            }
            count++;
            if (count == 3) {
                close();
                return false;
            }
        }
    }


    /**
     * 开始传输
     * @return void
     */
    public final void startTransfer() {
        // Runs only when no send thread exists and nothing is running; otherwise the call silently
        // does nothing.
        if (sendThread == null && !running) {

            if (listener != null) {
                listener.onStatus(STATUS_STARTED);
            }
            running = true;
            setProgress(-1);
            lastActiveTime = System.currentTimeMillis();
            // Seeds the idle clock so the timer's first check sees almost no idle time.
            setLastTime(lastActiveTime);
            sendThread = new SendThread();
            sendThread.start();


            //添加超时检测
            final Timer timer = new Timer();
            timeoutTask = new TimerTask() {
                @Override
                public boolean cancel() {
                    timer.cancel();
                    return super.cancel();
                }

                @Override
                public void run() {
                    //如果超时,关闭套接字
                    long curTime = System.currentTimeMillis();
                    long interval = curTime - getLastTime();
                    // Idle means no successful send for more than 10 000 ms. Checks start after 1
                    // s and repeat every 1 s, so a stall is acted on between about 10 and 11 s
                    // after the last successful send.
                    if (interval > 10 * 1000)//大于10s无数据发送,关闭连接
                    {
                        if (listener != null) {
                            listener.onStatus(STATUS_TIMEOUT);
                        }
                        // close() closes and clears the stream. SendThread then either leaves its
                        // loop at the next null check or fails inside read and takes a catch path.
                        close();
                        // Cancelling the task also cancels the Timer, so no further checks run.
                        if (getTimeoutTask() != null) {
                            getTimeoutTask().cancel();
                            setTimeoutTask(null);
                        }

                        Log.i(getTag(), "time out close");
                    }
                }
            };
            //执行定时任务
            try {
                // If scheduling throws, the error is only printed and the transfer runs with no
                // timeout check.
                timer.schedule(timeoutTask, 1000, 1000);
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner (non-static) thread that reads and writes the enclosing manager's fields and the
     * shared client.
     */
    public class SendThread extends Thread{
        @Override
        public void run() {
            try {
                // The buffer is reused for every read; only the first length bytes are sent each
                // time.
                byte[] sendBytes = new byte[TransferProtocol.CHUNK_SIZE];
                long sendLength = 0;
                // Ends when close() has cleared the stream, or at EOF via the break below.
                while (getStream() != null) {
                    //read array
                    int length = getStream().read(sendBytes, 0, sendBytes.length);
                    if (length == -1) {
                        break;
                    }

                    Log.d(getTag(), "read  length:" + length);
                    //send array
                    int retval = 0;
                    // Up to ten attempts per chunk, with TcpFunction.pause(20) between failures.
                    // Any positive return counts as sent and refreshes the idle clock.
                    for (int i = 0; i < 10; i++) {
                        retval = TransferProtocol.DEFAULT_CLIENT.sendRaw(sendBytes, length);
                        Log.d(getTag(), "SendData " + retval);
                        if (retval > 0) {

                            //记录发送时间
                            setLastTime(System.currentTimeMillis());
                            break;
                        }
                        Log.d(getTag(), "send fail count i:" + i);
                        TcpFunction.pause(20);
                    }

                    //如果大于0,更新进度
                    if (retval > 0) {
                        sendLength = sendLength + length;
                        // Needs an exact byte match, so STATUS_COMPLETE fires only if the bytes
                        // sent add up to exactly fileSize. The loop still continues until read
                        // returns -1.
                        if (sendLength == TransferProtocol.DEFAULT_CLIENT.fileSize) {
                            if (listener != null) {
                                listener.onStatus(STATUS_COMPLETE);
                            }
                        }
                        // Multiplying before dividing keeps the result in whole percent: 150 000
                        // of 400 000 bytes gives 15 000 000 / 400 000 = 37.
                        int cent = (int) (100 * sendLength / TransferProtocol.DEFAULT_CLIENT.fileSize);
                        if (cent != getProgress()) {
                            setProgress(cent);
                            if (listener != null) {
                                listener.onProgress(getProgress());
                            }
                        }
                        String log = "bytesLen" + new String(sendBytes).length() + ", length:" + length + ", sendLength: " + sendLength + ", progress:" + cent;
                        Log.d(getTag(), log);
                    } else {
                        Log.d(getTag(), "send fail count i:" + 10);
                        if (listener != null) {
                            listener.onStatus(STATUS_TIMEOUT);
                        }
                        Log.d(getTag(), " file transfer cancel!");

                       //发送命令 取消
                        TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_CANCEL.getBytes(), TransferProtocol.CMD_FILE_CANCEL.getBytes().length);

                        if (listener != null) {
                            listener.onStatus(STATUS_FINISHED);
                        }
                        if (getTimeoutTask() != null) {
                            getTimeoutTask().cancel();
                            setTimeoutTask(null);
                        }

                        //发送命令 结束
                        TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_FINISH.getBytes(), TransferProtocol.CMD_FILE_FINISH.getBytes().length);
                        //关闭连接
                        reset();
                        //记录发送时间
                        setStartTime(System.currentTimeMillis());
                        //发送失败
                        return;
                    }
                }

                // Normal end: STATUS_FINISHED is reported and the timer stopped. The finish
                // command goes out before reset() because reset() disconnects the client.
                if (listener != null) {
                    listener.onStatus(STATUS_FINISHED);
                }
                if (getTimeoutTask() != null) {
                    getTimeoutTask().cancel();
                    setTimeoutTask(null);
                }

                //发送命令 结束
                TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_FINISH.getBytes(), TransferProtocol.CMD_FILE_FINISH.getBytes().length);
                //关闭连接
                reset();
                //记录发送时间
                setStartTime(System.currentTimeMillis());

            } catch (FileNotFoundException e) {

                //send disconnect 断开连接
                TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_CANCEL.getBytes(), TransferProtocol.CMD_FILE_CANCEL.getBytes().length);
                // Cancel is sent while the connection is still open.

                if (listener != null) {
                    // STATUS_FINISHED is reported even on this failure path, after the cancel
                    // command.
                    listener.onStatus(STATUS_FINISHED);
                }
                if (getTimeoutTask() != null) {
                    getTimeoutTask().cancel();
                    setTimeoutTask(null);
                }

                //发送命令 结束
                TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_FINISH.getBytes(), TransferProtocol.CMD_FILE_FINISH.getBytes().length);
                //关闭连接
                reset();
                //记录发送时间
                setStartTime(System.currentTimeMillis());
            } catch (Exception e) {

                //send disconnect
                TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_CANCEL.getBytes(), TransferProtocol.CMD_FILE_CANCEL.getBytes().length);

                // Catches any other exception, including an IOException from reading a stream the
                // timeout has closed. It uses the same cancel-then-finish teardown.
                if (listener != null) {
                    listener.onStatus(STATUS_FINISHED);
                }
                if (getTimeoutTask() != null) {
                    getTimeoutTask().cancel();
                    setTimeoutTask(null);
                }

                //发送命令 结束
                TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_FINISH.getBytes(), TransferProtocol.CMD_FILE_FINISH.getBytes().length);
                //关闭连接
                reset();
                //记录发送时间
                setStartTime(System.currentTimeMillis());

            }catch (Throwable e)
            {
                // Errors that are not Exceptions get the finish teardown without a cancel command
                // first.
                if (listener != null) {
                    listener.onStatus(STATUS_FINISHED);
                }
                if (getTimeoutTask() != null) {
                    getTimeoutTask().cancel();
                    setTimeoutTask(null);
                }

                //发送命令 结束
                TransferProtocol.DEFAULT_CLIENT.sendRaw(TransferProtocol.CMD_FILE_FINISH.getBytes(), TransferProtocol.CMD_FILE_FINISH.getBytes().length);
                //关闭连接
                reset();
                //记录发送时间
                setStartTime(System.currentTimeMillis());

            }
        }
    }
}
