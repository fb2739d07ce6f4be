/*
 * XOR-encodes bytes in place with one key picked from a table by index; the same pass undoes
 * itself, so decrypt repeats encrypt's loop once the receiver knows the index.
 */
package file.transfer;

import android.util.Log;

public class XorCipher {
	static String TAG = "Security";
	
	// XOR key table; the chosen index is sent ahead of each message
	private static int[] keys = {
	                      0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
	                      };

	static int randomKeyIndex()
	{
		int len = keys.length;
		
		// The cast truncates toward zero, giving a nonnegative index inside the table.
		return (int)(Math.random() * (len - 1));
	}
	
	static byte[] encrypt(byte[] data, int len, int indexKey){
		
		if(data == null)
		{
			return null;
		}
		Log.e(TAG, "encrypt keyindex:" + indexKey);
		Log.e(TAG, "datacode data:");
		
		// No range check here, unlike decrypt: an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		int key = keys[indexKey];
		int i = 0;
		
		for(i = 0; i < len; i++)
		{
			data[i] ^= key;
		}
		Log.e(TAG, "encode data:");
		
		return data;
	}
	
	static byte[] decrypt(byte[] data, int len, int indexKey){

		Log.e(TAG, "enter decrypt=====================:" + indexKey);
		if(data == null)
		{
			return null;
		}
		
		Log.e(TAG, "decrypt keyindex:" + indexKey + ", len:" + len);
		// An index outside the table returns null, which receiveDecrypted turns into -1.
		if(indexKey < 0 || indexKey >= keys.length)
		{
			return null;
		}
		Log.e(TAG, "encode data:");
		
		int key = keys[indexKey];
		int i = 0;
		
		for(i = 0; i < len; i++)
		{
			data[i] ^= key;
		}
		Log.e(TAG, "decode data:");
		
		return data;
	}
	
}
