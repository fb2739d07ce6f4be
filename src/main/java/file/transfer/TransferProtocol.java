/*
 * Collects the constants for the protocol: the command strings exchanged during the handshake, the
 * server error codes, the port and chunk size, plus one client instance created when the class
 * loads.
 */
package file.transfer;

public class TransferProtocol {
	
	public static FileTransferClient DEFAULT_CLIENT = new FileTransferClient();
	
	public static int PORT = 64335;
	public static int CHUNK_SIZE=  1024*32;
	
	public static String CODE_003 = "003";
	public static String CODE_004 = "004";
	
	public static String CMD_FILETYPE_SUPPORT_FAIL = "FILETYPE_SUPPORT_FAIL";
	public static String CMD_FILETYPE_SUPPORT_REQUEST = "FILETYPE_SUPPORT_REQUEST";
	public static String CMD_FILETYPE_SUPPORT = "FILETYPE_SUPPORT";
	public static String CMD_FILEINFO = "FILEINFO";
	public static String CMD_FILEINFO_ACK = "FILEINFO_ACK";
	/**
	 * Includes the #ERROR: suffix, so the client's contains check matches it and the error code
	 * follows the last colon.
	 */
	public static String CMD_FILEINFO_FAIL =  "FILEINFO_FAIL#ERROR:";

	public static String CMD_FILE_CONNECT_REQUEST =  "FILE_CONNECT_REQUEST";
	public static String CMD_FILE_CONNECT_ACK =  "FILE_CONNECT_ACK";
	public static String CMD_FILE_CANCEL =  "FILE_CANCEL";
	public static String CMD_FILE_FINISH =  "FILE_FINISH";
	

}
