/*
 * Opens a TCP connection on a worker thread and runs a three-step handshake: a connect request
 * answered by FILE_CONNECT_ACK, a query for the file types the server accepts, then a FILEINFO
 * message answered by FILEINFO_ACK. Callers set fileType, fileSize, fileName and a listener, then
 * call connect. Success reports RESULT_OK and leaves the socket open. Each failure closes it and
 * reports either through the listener here or through FileTransferManager's status listener,
 * depending on the step.
 */
package file.transfer;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class FileTransferClient {
	
	private String tag = "FileTranseTCPClient"; 
	
	private Socket socket = null;
	private String host = "";
	private int port = 0;
	private String phoneName = null;
	
	/**
	 * Null until the worker thread opens the socket; before that, send, receive and sendRaw return
	 * -1.
	 */
	public InputStream inputStream;
	public OutputStream outputStream;
	/**
	 * Upper-cased names from the server's FILETYPE_SUPPORT reply, cleared at each handshake.
	 */
	public ArrayList<String> supportTypes = new ArrayList<String>();
	
	/**
	 * Must be set before connect; fileType is upper-cased without a null check and also supplies
	 * the extension in FILEINFO.
	 */
	public String fileType;
	public long fileSize;
	public String fileName;
	
	public static int RESULT_OK = 0;
	public static int RESULT_ERROR = 1;
	
	private ResultListener listener;
	
	
	/**
	 * Synchronized so the two frames sendEncrypted writes, key index then payload, cannot
	 * interleave with another thread's frames. Returns len on success, -1 on failure.
	 */
	public synchronized int send(byte[] data, int length){
		
		int ret;
		
		ret = TcpFunction.sendEncrypted(outputStream, data, length);
		
		return ret;
	}
	
	/**
	 * Decodes one key-index frame plus one payload frame into buffer; payloads over 1024 bytes are
	 * rejected by TcpFunction, and results of zero or less carry no data.
	 */
	public synchronized int receive(byte[] buffer){
		
		int ret;
		
		ret = TcpFunction.receiveDecrypted(inputStream, buffer);
		
		return ret;
	}
	
	/**
	 * Writes one length-prefixed frame with no key-index frame, so the peer must read it as a
	 * single raw frame.
	 */
	public synchronized int sendRaw(byte[] data, int length){
		
		int ret;
		
		ret = TcpFunction.sendRaw(outputStream, data, length);
		
		return ret;
	}
	
	public class TransferThread extends Thread{

		@Override
		public void run() {
			
			try {
				socket = new Socket(host, port);
				
				if (socket != null) {
					Log.d(tag,"==========================socket connect ok");

					try {
						Log.d(tag,"SendBufferSize:" + socket.getSendBufferSize());
						Log.d(tag,"ReceiveBufferSize:" + socket.getReceiveBufferSize());
						// Requests a 262144-byte send buffer; the OS may adjust it, so the sizes
						// are logged before and after.
						socket.setSendBufferSize(256*1024);
						
						Log.d(tag,"SendBufferSize:" + socket.getSendBufferSize());
						Log.d(tag,"ReceiveBufferSize:" + socket.getReceiveBufferSize());
						
						outputStream = socket.getOutputStream();
						inputStream = socket.getInputStream();
						if(inputStream != null){
							Log.d(tag,"inputStream ok");
							
							if(outputStream != null){
								Log.d(tag,"outputStream ok");
								
								String sendMsg1 = TransferProtocol.CMD_FILE_CONNECT_REQUEST;
								if(phoneName != null && !phoneName.equals("")){
									sendMsg1 += "#PHONENAME:" + phoneName;
								}
									
								if(send(sendMsg1.getBytes(), sendMsg1.getBytes().length) <0){
									
									disconnect();
									if(listener != null){
										listener.onResult(RESULT_ERROR);
									}
									
									return;
								}
								
								byte[] recvBuf1 = new byte[1024];
								int len1 = receive(recvBuf1);
								// Math.max turns a negative error code into an empty string rather
								// than an exception from substring.
								String recvMsg1 = new String(recvBuf1).substring(0, Math.max(len1, 0));
								
								Log.d(tag,"recvMsg1:" + recvMsg1);
								// Requires the exact ACK text; anything else ends the attempt with
								// STATUS_PAUSED and a disconnect.
								if(len1 > 0 && recvMsg1.equals(TransferProtocol.CMD_FILE_CONNECT_ACK)){
									String sendMsg2 = TransferProtocol.CMD_FILETYPE_SUPPORT_REQUEST;
									if(send(sendMsg2.getBytes(), sendMsg2.getBytes().length) <0){
										
										if(FileTransferManager.listener != null){
											FileTransferManager.listener.onStatus(FileTransferManager.STATUS_PAUSED);
										}
										disconnect();
									}else{
										byte[] recvBuf2 = new byte[1024];
										int len2 = receive(recvBuf2);
										String recvMsg2 = new String(recvBuf2).substring(0, Math.max(len2, 0));
										
										Log.d(tag,"recvMsg2:" + recvMsg2);
										if(len2 > 0 && recvMsg2.contains(TransferProtocol.CMD_FILETYPE_SUPPORT)){
											
											
											String types = recvMsg2.substring(TransferProtocol.CMD_FILETYPE_SUPPORT.length());
											Log.d(tag,"types:" + types);
											
											int index = 0;
											supportTypes.clear();
											// Peels names off the end: after the prefix is
											// stripped, #mp4#jpg yields JPG and leaves #mp4, then
											// MP4 and leaves an empty string; text with no '#',
											// such as mp4, is taken whole because lastIndexOf
											// returns -1.
											while(!types.equals("#") && !types.equals("")){
												index = types.lastIndexOf("#");
												supportTypes.add(types.substring(index+1).toUpperCase());
												if(index != -1){
													types = types.substring(0, index);
												}else{
													types = "";
												}
											}
											
											Log.d(tag,"supportTypes:" + supportTypes + "\nfileType.toUpperCase():" + fileType.toUpperCase());
											// the transfer goes on only if the server supports this file type
											if(supportTypes.contains(fileType.toUpperCase())){
												// E.g. type mp4, size 2048 and name clip give
												// FILEINFO#FILETYPE:mp4#FILESIZE:2048#FILENAME:clip.mp4.
												String sendMsg3 = TransferProtocol.CMD_FILEINFO + "#FILETYPE:" + fileType + "#FILESIZE:" + fileSize + "#FILENAME:" + fileName + "." + fileType;
												if(send(sendMsg3.getBytes(), sendMsg3.getBytes().length) < 0 ){
													disconnect();
													if(listener != null){
														listener.onResult(RESULT_ERROR);
													}
											
													return;
												}
												
												byte[] recvBuf3 = new byte[1024];
												int len3 = receive(recvBuf3);
												String recvMsg3 = new String(recvBuf3).substring(0, Math.max(len3, 0));
												
												Log.d(tag,"recvMsg3:" + recvMsg3);
												
												// Only a reply equal to FILEINFO_ACK reports
												// RESULT_OK; a FILEINFO_FAIL reply or an empty read
												// takes the else branch.
												if(len3 > 0 && !recvMsg3.contains(TransferProtocol.CMD_FILEINFO_FAIL)){
													if(recvMsg3.equals(TransferProtocol.CMD_FILEINFO_ACK)){
														if(listener != null){
															listener.onResult(RESULT_OK);
														}
													}
												}else{
													// The code is the text after the last colon:
													// FILEINFO_FAIL#ERROR:003 gives STATUS_CANCELLED,
													// 004 gives EVENT_CONNECT_FAILED; other codes or an
													// empty reply send no status but still disconnect.
													int pos = recvMsg3.lastIndexOf(':');
													
													String code = null;
													if(pos != -1){
														code = recvMsg3.substring(pos+1, recvMsg3.length());
													}
													
													if(FileTransferManager.listener != null && code != null){
														if(code.equals(TransferProtocol.CODE_003)){
															FileTransferManager.listener.onStatus(FileTransferManager.STATUS_CANCELLED);
														}else if(code.equals(TransferProtocol.CODE_004)){
															FileTransferManager.listener.onStatus(FileTransferManager.EVENT_CONNECT_FAILED);
														}
														
													}
													
													
													disconnect();
												}
												
												
											}else{
												Log.d(tag,"server don't support the file type:" + fileType);
												
												if(FileTransferManager.listener != null){
													FileTransferManager.listener.onStatus(FileTransferManager.EVENT_CONNECT_FAILED);
												}
												
												String sendMsg3 = TransferProtocol.CMD_FILETYPE_SUPPORT_FAIL;
												// A failed send is tried once more, ignoring the
												// second result, since the connection is closed next
												// either way.
												if(send(sendMsg3.getBytes(), sendMsg3.getBytes().length) <0){
													send(sendMsg3.getBytes(), sendMsg3.getBytes().length);
												}
												
												disconnect();
												return;
											}
											
										}else{
											if(FileTransferManager.listener != null){
												FileTransferManager.listener.onStatus(FileTransferManager.STATUS_PAUSED);
											}
											disconnect();
										}
										
									}
									
								}else{
									if(FileTransferManager.listener != null){
										FileTransferManager.listener.onStatus(FileTransferManager.STATUS_PAUSED);
									}
									disconnect();
								}
								
							}else{
								Log.d(tag,"outputStream fail");
								
								if(listener != null){
									listener.onResult(RESULT_ERROR);
								}
								disconnect();
							}
						}else{
							Log.d(tag,"inputStream fail");
							if(listener != null){
								listener.onResult(RESULT_ERROR);
							}
							
							disconnect();
						}
						
					} catch (UnknownHostException e) {
						Log.d(tag,"out UnknownHostException" );
						e.printStackTrace(); 
						disconnect();
						if(listener != null){
							listener.onResult(RESULT_ERROR);
						}
						
					} catch (IOException e) {
						Log.d(tag,"out IOException" );
						e.printStackTrace(); 
						disconnect();
						if(listener != null){
							listener.onResult(RESULT_ERROR);
						}
						
					}
				}
				else{
					Log.d(tag,"==========================socket connect fail");
					if(listener != null){
						listener.onResult(RESULT_ERROR);
					}
					
				}
				
				
			} catch (UnknownHostException e) {
				Log.d(tag,"socket UnknownHostException" );
				if(listener != null){
					listener.onResult(RESULT_ERROR);
				}
				e.printStackTrace(); 
			} catch (IOException e) {
				Log.d(tag,"socket IOException" );
				e.printStackTrace(); 
				if(listener != null){
					listener.onResult(RESULT_ERROR);
				}
				
			}
		}
	}
	
	/**
	 * Returns true at once; the outcome arrives later through the listeners, called on the worker
	 * thread. Each call starts a new thread that overwrites the shared socket and stream fields.
	 */
	public boolean connect(String host, int port, String phoneName){
		this.host = host;
		this.port = port;
		this.phoneName = phoneName;
		
		TransferThread thread= new TransferThread();
		thread.start();
		
		return true;
	}
	
	public void disconnect(){
		TcpFunction.closeAll(socket, inputStream, outputStream);
	}
	
	public void setListener(ResultListener listener){
		this.listener = listener;
	}
	
	/**
	 * Called on the worker thread with RESULT_OK or RESULT_ERROR.
	 */
	public interface ResultListener {
		void onResult(int result);
	}
}
