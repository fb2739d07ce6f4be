/*
 * Frames messages on a TCP stream as a 4-byte length followed by that many payload bytes. On top
 * of this, sendEncrypted writes a frame holding a random key index and then a frame of
 * XorCipher-encoded data, and receiveDecrypted reads the same pair back. The send and receive
 * functions report I/O failure through their int result.
 */
package file.transfer;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TcpFunction {
	static String TAG = "TCPFunction";
	static ByteConverter codec = ByteConverter.getInstance();
	
	static int sendRaw(OutputStream outputStream, byte[] data, int len){
		
		byte[] byteLen;
		
		if(outputStream == null)
			return -1;
		
			try {
				byteLen = codec.toBytes(len);
				outputStream.write(byteLen, 0, 4);
				Log.e(TAG, "####send datalen:" + len);
			} catch (IOException e1) {
				Log.e(TAG, "=========send dataSize fail ");
				e1.printStackTrace();
				return -1;
			}
			try {
				outputStream.write(data, 0, len);
				outputStream.flush();
				return len;
			} catch (IOException e1) {
				Log.e(TAG, "===========send data fail");
				e1.printStackTrace();
			}
			
			pause(50);
			return -1;
	}
	
	static int receiveRaw(InputStream inputStream, byte[] buffer){

		int len = -1;
		int count = 0;
		int readLen = 0;
		byte[] len_buffer = new byte[4];
		
		if(inputStream == null){
			return -1;
		}
		
		try {
			// A single read may return fewer than 4 bytes, so it loops until the whole length
			// prefix arrives; end of stream gives -1.
			for(int got = 0; got < 4; got += readLen){
				readLen = inputStream.read(len_buffer, got, 4 - got);
				if(readLen <= 0)
					return -1;
			}
			len = codec.fromBytes(len_buffer);
			
			Log.e(TAG, "==========recv datalen:" + len);
			// Rejects lengths over 0x100000 (1048576 bytes) or larger than buffer with -9, before
			// reading any payload.
			if(len > 0x100000 || len > buffer.length){
				Log.e(TAG, "recv datalen error===");
				return -9;
			}
			// Reads until exactly len bytes arrive; a zero or negative length skips the loop and
			// returns 0.
			while(count < len)
			{
				readLen = inputStream.read(buffer, count, len - count);
				Log.e(TAG, "############readlen:" + readLen);
				if(readLen <= 0)
				{
					return -1;
				}
				else
				{
					count += readLen;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "TCPRecvData error====");
			return 0;
		}
		
		
		
		return count;
	}
		
	static int sendEncrypted(OutputStream outputStream, byte[] data, int len){
		
		if(outputStream == null){
			return -1;
		}
		
		int index = XorCipher.randomKeyIndex();
		byte[] index_buffer = codec.toBytes(index);
		// The key index travels as its own frame ahead of the payload; receiveDecrypted reads it
		// into a 4-byte buffer, so this frame must not exceed 4 bytes.
		sendRaw(outputStream, index_buffer, index_buffer.length);
		
		// XorCipher.encrypt changes data in place, so the caller's array holds encoded bytes
		// afterwards.
		byte[] encryptData = XorCipher.encrypt(data, len, index);
		
		return sendRaw(outputStream, encryptData, len);
	}
	
	static int receiveDecrypted(InputStream inputStream, byte[] buffer){
	
		Log.e(TAG, "#### ReceiveDataDecrypt: start");
		int len = -1;
		if(inputStream == null){
			return -1;
		}
		
		byte[] index_buffer = new byte[4];
		receiveRaw(inputStream, index_buffer);
		int indexKey = codec.fromBytes(index_buffer);
		Log.e(TAG, "####recv keyindex:" + indexKey);
		
		// Payloads are read into a fixed 1024-byte array, so larger messages come back as -9.
		byte[] buffer_en = new byte[1024];
		len = receiveRaw(inputStream, buffer_en);
		byte[] buffer_de = XorCipher.decrypt(buffer_en, len, indexKey);
		if(buffer_de == null){
			return -1;
		}
		if(len > 0){
			try{
				// A caller buffer shorter than len makes arraycopy throw, reported as -1.
				System.arraycopy(buffer_de, 0, buffer, 0, len);
			}catch(ArrayIndexOutOfBoundsException e){
				e.printStackTrace();
				return -1;
			}	
		}
	
		return len;
	}
	
	static void pause(int ms){
		
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public static void closeAll(Socket socket, InputStream inputStream,
			OutputStream outputStream) {
		if (socket != null) {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
