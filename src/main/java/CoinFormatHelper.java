/*
 * Checks and converts the text forms of crypto-currency addresses, private keys and public keys
 * using static methods that share no state. Base58 text becomes a BigInteger, or bytes for the
 * alternative alphabet. The address and key checks cut its hex into version, payload and checksum,
 * then compare the checksum with the first four bytes of a double SHA-256 built with
 * hexStringToByteArray and toHexString. The two five-bit-alphabet checks decode characters, expand
 * the prefix and run a BCH polymod, and differ only in the final XOR constant. The capitalization
 * methods set letter case from Keccak-256 nibbles.
 */
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import org.bouncycastle.jcajce.provider.digest.Keccak;

public class CoinFormatHelper 
{
	
	//This function returns true only for Ethereum addresses with capitalization according to the ERC55 specification. 
	public static boolean isEthereumAddressHash(String hash) {
		
		// The input needs at least two characters, or substring throws; the prefix is dropped
		// before both the hashing and the final comparison.
		if (hash.substring(0, 2).equals("0x")) {
			hash = hash.substring(2);
		}		
		
		String lowerHash = hash.toLowerCase();
		
		// The Keccak-256 digest is taken over the lowercased hex text itself, not over the bytes
		// it encodes.
		byte[] digest = (new Keccak.Digest256()).digest(lowerHash.getBytes());
		
		HexFormat hex = HexFormat.of();
		String hashString = hex.formatHex(digest);
		
		StringBuilder ERC55Hash = new StringBuilder(lowerHash);
		
		// The 32-byte digest gives 64 hex nibbles, one per address character, so an address longer
		// than 64 characters would index past hashString.
		for (int i=0; i<lowerHash.length(); i++) {
			
			int x = Character.digit(hashString.charAt(i), 16);
			
			char c = lowerHash.charAt(i);
			
			// A nibble of 8 to f uppercases the character and 0 to 7 lowercases it, so address
			// char 'a' under digest nibble 'c' (12) becomes 'A'; digits are unchanged either way.
			if (x >= 8) {
				ERC55Hash.setCharAt(i, Character.toUpperCase(c));
			} else {
				ERC55Hash.setCharAt(i, Character.toLowerCase(c));
			}
			
		}
		
		// The match is case-sensitive, so an all-lowercase address passes only when no letter sits
		// under a nibble of 8 or more.
		if (hash.equals(ERC55Hash.toString())) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Returns the same checksum casing that isEthereumAddressHash expects, built from any input
	 * case by lowercasing first.
	 */
	public static String fixEthereumAddressCapitalization(String hash) {

		if (hash.substring(0, 2).equals("0x")) {
			hash = hash.substring(2);
		}				
		
		hash = hash.toLowerCase();		
		
		byte[] digest = (new Keccak.Digest256()).digest(hash.getBytes());
		
		HexFormat hex = HexFormat.of();
		String hashString = hex.formatHex(digest);
		
		StringBuilder ERC55Hash = new StringBuilder(hash);
		
		for (int i=0; i<hash.length(); i++) {
			
			int x = Character.digit(hashString.charAt(i), 16);
			
			char c = hash.charAt(i);
			
			if (x >= 8) {
				ERC55Hash.setCharAt(i, Character.toUpperCase(c));
			} else {
				ERC55Hash.setCharAt(i, Character.toLowerCase(c));
			}

		}
		
		// The result never carries the 0x prefix, even when the input had one.
		return ERC55Hash.toString();
		
	}	
	
	/**
	 * Splits the text at its separator and maps the data characters to 5-bit values. It then
	 * recomputes the six checksum values with the polymod from the prefix, version and program,
	 * and returns true only if they equal the last six data values.
	 */
	public static boolean isBitcoinP2WPKHAddressHash(String hash) {
		
		String charSet = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

		int separatorLocation = 0;
		// The loop keeps overwriting, so the last '1' is the separator; with no '1' at all the
		// location stays 0 and the check below rejects it.
		for (int i=0; i<hash.length(); i++) {
			if (hash.charAt(i) == '1') {
				separatorLocation = i;
			}
		}
		
		//The separator may not be at the very beginning of the address.
		if (separatorLocation == 0) {
			return false;
		}
		
		String hrp = hash.substring(0,separatorLocation);
		String data = hash.substring(separatorLocation+1);		
		
		if (hrp.length() == 0) {
			return false;
		}

		// Data is empty when the separator is the final character.
		if (data.length() == 0) {
			return false;
		}
		
		if (hrp.equalsIgnoreCase("bc") == false) {
			return false;
		}
		
		int[] dataAsInts = new int[data.length()];
		
		// The match is case-sensitive against a lowercase alphabet, so a character not found,
		// including uppercase, is left as 0.
		for (int i=0; i<data.length(); i++) {
			char c = data.charAt(i);
			for (int j=0; j<charSet.length(); j++) {
				if (charSet.charAt(j) == c) {
					dataAsInts[i] = j;
				}
			}
		}
		
		// Eight is the least that leaves a version value, one program value and six checksum
		// values.
		if (dataAsInts.length < 8) {
			return false;
		}
		
		int witnessVersion = dataAsInts[0];
		
		// With 42 data values, the first is the version, 35 are program values and the last 6 are
		// the checksum.
		int[] programValues = new int[dataAsInts.length - 7];
		int[] checksumValues = new int[6];

		for (int i = 1; i < dataAsInts.length - 6; i++) {
			programValues[i - 1] = dataAsInts[i];
		}

		int h = 0;
		
		for (int i = dataAsInts.length - 6; i < dataAsInts.length; i++) {
			
			checksumValues[h] = dataAsInts[i];
			h++;
			
		}
				
		// Holds the high three bits of each prefix char, a 0, then the low five bits; "bc" gives
		// 'b'=98 split as 3 and 2 and 'c'=99 as 3 and 3, so [3,3,0,2,3].
		int[] hrpExpanded = new int[hrp.length()*2 + 1];
		hrpExpanded[hrp.length()] = 0;
		
		for (int i = 0; i<hrp.length(); i++) {
			
			char c = hrp.charAt(i);
			
			int ch = (c & 224) >> 5;
			int cl = c & 31;
			
			hrpExpanded[i] = ch;
			hrpExpanded[hrp.length()+1+i] = cl;
			
		}
		
		// Layout: expanded prefix, version, program values, then six slots. For "bc" with 35
		// program values that is 5+1+35+6 = 47 entries.
		int[] polymodInputValues = new int[hrpExpanded.length + 1 + programValues.length + 6];
		
		for (int i = 0; i<hrpExpanded.length; i++) {
			polymodInputValues[i] = hrpExpanded[i];
		}
		
		polymodInputValues[polymodInputValues.length-1-programValues.length-6] = witnessVersion;
		
		for (int i = hrpExpanded.length + 1; i<hrpExpanded.length+1+programValues.length; i++) {
			polymodInputValues[i] = programValues[i-hrpExpanded.length-1];
		}
		
		// The six trailing slots are zero so the polymod yields the checksum itself, which is then
		// compared with the received values.
		for (int i = polymodInputValues.length-6; i<polymodInputValues.length; i++) {
			polymodInputValues[i] = 0;
		}
		
		//Now we need to do the polymod(values)
		
		/*
 		The checksum calculation uses the BCH code. Define a function polymod that computes the residue of the input data interpreted as a polynomial in GF(1024) modulo a fixed generator polynomial.

		    	generator := 0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3;
		 */	
			
		int chk = 1;
		
		// These are the five generator values from the comment above, written in decimal.
		int b0 = 996825010;
		int b1 = 642813549;
		int b2 = 513874426;
		int b3 = 1027748829;
		int b4 = 705979059;
		
		for (int i = 0; i<polymodInputValues.length; i++) {

			// Each step takes the top five bits (25 to 29) of the running residue, shifts the low
			// 25 bits left by five, adds the next value by XOR, and folds in one generator per set
			// top bit.
			int b = (chk & 1040187392) >> 25; //0x3E000000 = 1040187392
			int c = chk & 33554431; //0x1FFFFFF = 33554431
			c = ((c << 5) ^ polymodInputValues[i]);
			
			if ((b & 1) != 0) {
				c = c ^ b0;
			}
			if ((b & 2) != 0) {
				c = c ^ b1;
			}
			
			if ((b & 4) != 0) {
				c = c ^ b2;
			}
			
			if ((b & 8) != 0) {
				c = c ^ b3;
			}
			
			if ((b & 16) != 0) {
				c = c ^ b4;
			}
		
			chk = c;
			
		}
		
		// XOR with 1 gives the final checksum for this address type; the other check uses a
		// different constant here.
		int polyMod = chk ^ 1;
		
		int[] polyModGroupedBy5Bits = new int[6];
			
		// Splits the 30-bit result into six 5-bit groups, most significant first, to line up with
		// the six checksum characters.
		polyModGroupedBy5Bits[0] = (polyMod & 1040187392) >> 25;//0x3E000000 = 1040187392
		polyModGroupedBy5Bits[1] = (polyMod & 32505856) >> 20; //0x1F00000 = 32505856
		polyModGroupedBy5Bits[2] = (polyMod & 1015808) >> 15; //0xF8000 = 1015808
		polyModGroupedBy5Bits[3] = (polyMod & 31744) >> 10; //0x7C00 = 31744
		polyModGroupedBy5Bits[4] = (polyMod & 992) >> 5; //0x3E0 = 992
		polyModGroupedBy5Bits[5] = polyMod & 31;  //0x1F = 31
		
		//Now check if substituted values are equal.
		
		for (int i = 0; i < checksumValues.length; i++) { //should be 6 anyways
			// Returns false at the first differing position.
			if (checksumValues[i] != polyModGroupedBy5Bits[i]) {
				return false;
			}
		} 
		
		return true;
		
	}
	
	/**
	 * Repeats the steps of isBitcoinP2WPKHAddressHash exactly, except for the constant XORed into
	 * the final residue.
	 */
	public static boolean isBitcoinP2TRAddressHash(String hash) {
		
		String charSet = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

		int separatorLocation = 0;
		for (int i=0; i<hash.length(); i++) {
			if (hash.charAt(i) == '1') {
				separatorLocation = i;
			}
		}
		
		//The separator may not be at the very beginning of the address.
		if (separatorLocation == 0) {
			return false;
		}
		
		String hrp = hash.substring(0,separatorLocation);
		String data = hash.substring(separatorLocation+1);		
		
		if (hrp.length() == 0) {
			return false;
		}

		if (data.length() == 0) {
			return false;
		}
		
		if (hrp.equalsIgnoreCase("bc") == false) {
			return false;
		}
		
		int[] dataAsInts = new int[data.length()];
		
		for (int i=0; i<data.length(); i++) {
			char c = data.charAt(i);
			for (int j=0; j<charSet.length(); j++) {
				if (charSet.charAt(j) == c) {
					dataAsInts[i] = j;
				}
			}
		}
		
		if (dataAsInts.length < 8) {
			return false;
		}
		
		int witnessVersion = dataAsInts[0];
		
		int[] programValues = new int[dataAsInts.length - 7];
		int[] checksumValues = new int[6];

		for (int i = 1; i < dataAsInts.length - 6; i++) {
			programValues[i - 1] = dataAsInts[i];
		}

		int h = 0;
		
		for (int i = dataAsInts.length - 6; i < dataAsInts.length; i++) {
			
			checksumValues[h] = dataAsInts[i];
			h++;
			
		}
				
		int[] hrpExpanded = new int[hrp.length()*2 + 1];
		hrpExpanded[hrp.length()] = 0;
		
		for (int i = 0; i<hrp.length(); i++) {
			
			char c = hrp.charAt(i);
			
			int ch = (c & 224) >> 5;
			int cl = c & 31;
			
			hrpExpanded[i] = ch;
			hrpExpanded[hrp.length()+1+i] = cl;
			
		}
		
		int[] polymodInputValues = new int[hrpExpanded.length + 1 + programValues.length + 6];
		
		for (int i = 0; i<hrpExpanded.length; i++) {
			polymodInputValues[i] = hrpExpanded[i];
		}
		
		polymodInputValues[polymodInputValues.length-1-programValues.length-6] = witnessVersion;
		
		for (int i = hrpExpanded.length + 1; i<hrpExpanded.length+1+programValues.length; i++) {
			polymodInputValues[i] = programValues[i-hrpExpanded.length-1];
		}
		
		for (int i = polymodInputValues.length-6; i<polymodInputValues.length; i++) {
			polymodInputValues[i] = 0;
		}
		
		//Now we need to do the polymod(values)
		
		/*
 		The checksum calculation uses the BCH code. Define a function polymod that computes the residue of the input data interpreted as a polynomial in GF(1024) modulo a fixed generator polynomial.

		    	generator := 0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3;
		 */	
			
		int chk = 1;
		
		int b0 = 996825010;
		int b1 = 642813549;
		int b2 = 513874426;
		int b3 = 1027748829;
		int b4 = 705979059;
		
		for (int i = 0; i<polymodInputValues.length; i++) {

			int b = (chk & 1040187392) >> 25; //0x3E000000 = 1040187392
			int c = chk & 33554431; //0x1FFFFFF = 33554431
			c = ((c << 5) ^ polymodInputValues[i]);
			
			if ((b & 1) != 0) {
				c = c ^ b0;
			}
			if ((b & 2) != 0) {
				c = c ^ b1;
			}
			
			if ((b & 4) != 0) {
				c = c ^ b2;
			}
			
			if ((b & 8) != 0) {
				c = c ^ b3;
			}
			
			if ((b & 16) != 0) {
				c = c ^ b4;
			}
		
			chk = c;
			
		}
		
		// This constant replaces the 1 used in the other check, so one string can pass at most one
		// of the two checks.
		int polyMod = chk ^ 0x2bc830a3;
		
		int[] polyModGroupedBy5Bits = new int[6];
			
		polyModGroupedBy5Bits[0] = (polyMod & 1040187392) >> 25;//0x3E000000 = 1040187392
		polyModGroupedBy5Bits[1] = (polyMod & 32505856) >> 20; //0x1F00000 = 32505856
		polyModGroupedBy5Bits[2] = (polyMod & 1015808) >> 15; //0xF8000 = 1015808
		polyModGroupedBy5Bits[3] = (polyMod & 31744) >> 10; //0x7C00 = 31744
		polyModGroupedBy5Bits[4] = (polyMod & 992) >> 5; //0x3E0 = 992
		polyModGroupedBy5Bits[5] = polyMod & 31;  //0x1F = 31
		
		//Now check if substituted values are equal.
		
		for (int i = 0; i < checksumValues.length; i++) { //should be 6 anyways
			if (checksumValues[i] != polyModGroupedBy5Bits[i]) {
				return false;
			}
		} 
		
		return true;
		
	}
	
	
	/**
	 * Reads the text as a base-58 number, most significant character first. An empty string gives
	 * 0, and a character outside the alphabet counts as digit 0.
	 */
	public static BigInteger base58tobigint(String hash) {
		
		String base58alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
		
		BigInteger hashAsIntegers = new BigInteger("0",10);
		
		for (int i = hash.length()-1; i >= 0; i--) {
			
			BigInteger digit = new BigInteger("0",10);
			BigInteger fiftyeight = new BigInteger("58",10);
			
			for (int n = 0; n < 58; n++) {
				
				if (hash.charAt(i)==base58alphabet.charAt(n)) {
					
					digit = new BigInteger(String.valueOf(n),10);
					
				}
				
			}
			
			// Weights run from 58^0 for the last character upward; "21" gives 1*58 + 0 = 58, so
			// leading '1' characters add nothing and leading zero bytes are lost.
			hashAsIntegers = hashAsIntegers.add(digit.multiply(fiftyeight.pow(hash.length()-1-i)));
			
		}
		
		
		return hashAsIntegers;

	}
	
	/**
	 * Decodes with the alternative alphabet the same way as base58tobigint, then rebuilds the byte
	 * form with its leading zero bytes.
	 */
	public static byte[] ripplebase58tobytearray(String hash) {
		
		String base58alphabet = "rpshnaf39wBUDNEGHJKLM4PQRST7VWXYZ2bcdeCg65jkm8oFqi1tuvAxyz";
		
		BigInteger hashAsIntegers = new BigInteger("0",10);
		
		for (int i = hash.length()-1; i >= 0; i--) {
			
			BigInteger digit = new BigInteger("0",10);
			BigInteger fiftyeight = new BigInteger("58",10);
			
			for (int n = 0; n < 58; n++) {
				
				if (hash.charAt(i)==base58alphabet.charAt(n)) {
					
					digit = new BigInteger(String.valueOf(n),10);
					
				}
				
			}
			
			hashAsIntegers = hashAsIntegers.add(digit.multiply(fiftyeight.pow(hash.length()-1-i)));
			
		}
		
        // toByteArray adds a 0 sign byte when the top bit of the value is set; it is removed so
        // the array holds only the value's bytes.
        byte[] unsignedBytes = hashAsIntegers.toByteArray();
        if (unsignedBytes.length > 1 && unsignedBytes[0] == 0) {
            byte[] withoutSignByte = new byte[unsignedBytes.length - 1];
            System.arraycopy(unsignedBytes, 1, withoutSignByte, 0, withoutSignByte.length);
            unsignedBytes = withoutSignByte;
        }
        
        int nPadding = 0;
        
        //Each leading 'r' stands for a leading zero byte.
        for (int i = 0; i < hash.length(); i++) {
        	// 'r' is digit 0 in this alphabet, so each leading 'r' is restored as one zero byte
        	// that the numeric value alone would drop.
        	if (hash.charAt(i) == 'r') {
        		nPadding++;
        	} else {
        		break;
        	}
        }
        

        // The new array starts zero-filled, so copying the value after nPadding slots leaves those
        // leading bytes as zeros.
        byte[] destArray = new byte[unsignedBytes.length + nPadding];
        
        System.arraycopy(unsignedBytes, 0, destArray, nPadding, unsignedBytes.length);
        
        
        return destArray;

	}
	
	/**
	 * Writes the value as base 58 by repeated mod and divide, prepending each digit, so 58 gives
	 * "1" then "21". Zero yields an empty string, and no leading '1' is added for zero bytes.
	 */
	public static String biginttobase58(BigInteger hashAsIntegers) {
		
        BigInteger fiftyeight = new BigInteger("58",10);
        
		BigInteger remaining = hashAsIntegers;
		
		String base58alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
		
		String base58String = "";

		while (!remaining.toString().equals("0")) {
			
			int index = remaining.mod(fiftyeight).intValue();
			
			base58String = base58alphabet.charAt(index) + base58String;	
			
			remaining = remaining.divide(fiftyeight);
			
		}
		
		return base58String;
		
	}
	
	/**
	 * Checks size only: hex up to 64 characters, binary up to 256, and base 58 or 10 values whose
	 * hex form has at most 64 digits, that is below 2^256. Any other base returns false.
	 */
	public static boolean isRawBitcoinPrivateKey (String hash, int base) {
		
		
		//If has no checksum and is not encoded in hex, binary or base58 and has a key length that is less than 256 bits.
		
		switch(base) {
		
			case 16:
			
				if (hash.length() > 64) {
					return false;
				} else {
					return true;
				}
				
			case 58:
				
				BigInteger hashAsIntegers = base58tobigint(hash);
				
				if (hashAsIntegers.toString(16).length() > 64) {
					return false;
				} else {
					return true;
				}	
			
			case 2:
				
				if (hash.length() > 256) {
					return false;
				} else {
					return true;
				}
				
			case 10:
				
				// A string that is not a valid base-10 number makes the BigInteger constructor
				// throw NumberFormatException.
				String hex = new BigInteger(hash, base).toString(16);
				
				if (hex.length() > 64) {
					return false;
				} else {
					return true;
				}					
								
		}
		
		return false;

	}
	
	/**
	 * Accepts only 51-character keys starting with '5' or 52-character keys starting with 'K' or
	 * 'L'. It then checks the 0x80 version and compares the last four bytes with a double SHA-256
	 * of the rest.
	 */
	public static boolean isBitcoinWIFPrivateKeyChecksum(String hash) {
		
		byte[] decodedBytes = {};
		String hexhash = "";
		String payload = "";
		String keytochecksum = "";
		
		hexhash = base58tobigint(hash).toString(16);
		
		
		if ((hash.length() == 51 && hash.charAt(0)=='5') || (hash.length() == 52 && (hash.charAt(0)=='K' || hash.charAt(0)=='L'))) {
			
			
			// Because the version byte 0x80 has its top bit set, the hex of the decoded value
			// starts with "80" with no leading zeros lost.
			if (hexhash.substring(0,2).equals("80") == false) {
				return false;
			} else {
				// The last 8 hex characters are the 4-byte checksum; everything before it, version
				// included, is what gets hashed.
				payload = hexhash.substring(0, hexhash.length()- 8);
				keytochecksum = hexhash.substring( hexhash.length() - 8, hexhash.length());
				
				try {
					MessageDigest digest = MessageDigest.getInstance("SHA-256");
					
					decodedBytes = hexStringToByteArray(payload);
					

					
					byte[] hashbytes = digest.digest(decodedBytes);
					hashbytes = digest.digest(hashbytes);

					
					String sha256checksum = toHexString(hashbytes);

					
					sha256checksum = sha256checksum.substring(0,8);

					
					// toHexString gives uppercase digits while BigInteger.toString(16) gives
					// lowercase, hence the case-insensitive match.
					if (keytochecksum.equalsIgnoreCase(sha256checksum) == false) {
						return false;
					}
				} catch (NoSuchAlgorithmException e) {
					return false;
				}				
				
			}						
			
			
				
		} else {
			
			return false;
			
		}
		
		return true;
		
	}
	
	/**
	 * Turns hex into bytes, two characters per byte. An empty string gives an empty array.
	 */
	public static byte[] hexStringToByteArray(String s) {
	    
		
		if (s.length() == 0) {
			return new byte[0];
		} else if (s.length() % 2 != 0) {
			// An odd length gets a leading zero, so "abc" becomes "0abc" and decodes to 0x0A,
			// 0xBC.
			s = "0" + s;
		}
		
		int len = s.length();
	    byte[] data = new byte[len / 2];

	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    
	    return data;
	}
	
	
	/**
	 * Produces two uppercase hex characters per byte, high nibble first.
	 */
	public static String toHexString(byte[] bytes) { 
		char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

	public static boolean isBitcoinCompressedPublicKey(BigInteger publickey) {
		
		// toString(16) drops the leading zero of a 02 or 03 prefix, so a 33-byte key prints as 65
		// digits; the added "0" restores it to 66.
		String publickeystring = "0" + publickey.toString(16);

		if (publickeystring.length() == 66 && publickeystring.charAt(0) == '0' && (publickeystring.charAt(1) == '2' || publickeystring.charAt(1) == '3') ) {
			return true;
		} else {
			return false;
		}
		
	}
	

	/**
	 * The same padding turns the 129 digits of a 65-byte key with prefix 04 into 130.
	 */
	public static boolean isBitcoinUncompressedPublicKey(BigInteger publickey) {
		
		String publickeystring = "0" + publickey.toString(16);
		
		if (publickeystring.length() == 130 && publickeystring.charAt(0) == '0' && (publickeystring.charAt(1) == '4') ) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Accepts a key that passes either the compressed or the uncompressed length-and-prefix check.
	 */
	public static boolean isBitcoinPublicKey(BigInteger publickey) {
				
		if (isBitcoinCompressedPublicKey(publickey) == true) {
			return true;
		}
		
		if (isBitcoinUncompressedPublicKey(publickey) == true) {
			return true;
		}
		
		return false;
		
	}
	
	public static boolean isBitcoinP2PKHAddressHash(String hash) {
		
		String versionHex = "";
		String hash160Hex = "";
		String hextochecksum = "";
		

		String full_address_hex = base58tobigint(hash).toString(16); 
		// A 25-byte address is then 50 hex characters: 2 version, 40 hash, 8 checksum.
		full_address_hex = "00" + "0".repeat(Math.max(0, 48 - full_address_hex.length())) + full_address_hex; //This is to ensure that we do not mess up the checksumming proceedure because the conversion from BigInt to HexString does not keep contain leading zeroes.
		
		// full_address_hex always begins with "00", so the version byte is taken as 0x00 and the
		// next 40 characters as the 20-byte hash.
		versionHex = full_address_hex.substring(0,2);
		hash160Hex = full_address_hex.substring(2, 42);
		
		hextochecksum = versionHex + hash160Hex;
		
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			
			byte[] decodedBytes = hexStringToByteArray(hextochecksum);
			
			byte[] hashbytes = digest.digest(decodedBytes);
			hashbytes = digest.digest(hashbytes);
			
			String sha256checksum = toHexString(hashbytes);
			
			
			sha256checksum = sha256checksum.substring(0,8);

			
			// The last 8 hex characters must equal the first 4 bytes of the double SHA-256 of
			// version plus hash, compared ignoring case.
			if (full_address_hex.substring(full_address_hex.length() - 8, full_address_hex.length()).equalsIgnoreCase(sha256checksum) == false) {
				return false;
			}
			
		} catch (NoSuchAlgorithmException e) {
			return false;
		}
		
		return true;
		
	}
	
	
	/**
	 * Checks length 34, version 0x41 and the 4-byte double SHA-256 checksum of the 21-byte
	 * version-plus-payload.
	 */
	public static boolean isTronAddressHash(String hash) {
		
		if (hash.length() != 34) {
			return false;
		}
		
		
		String hexhash = "";
		String versionHex = "";
		String payload = "";
		String checksumfromhex = "";
		
		
		// Version 0x41 is nonzero, so the hex of the decoded value keeps the version as its first
		// two characters.
		hexhash = base58tobigint(hash).toString(16);
		byte[] decodedBytes = {};
				
		versionHex = hexhash.substring(0, 2);
		checksumfromhex = hexhash.substring( hexhash.length() - 8, hexhash.length());
		payload = hexhash.substring(2, hexhash.length()-8);
		
		if (versionHex.equals("41") == false) {
			return false;
		}
				
		try {
				decodedBytes =  hexStringToByteArray(versionHex + payload);
				// The version plus payload must be exactly 21 bytes, leaving 20 bytes of payload.
				if (decodedBytes.length != 21) {
					return false;
				}				
				
				
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				
				byte[] hashbytes = digest.digest(decodedBytes);
				
				
				//Double-SHA-256
				hashbytes = digest.digest(hashbytes);

				String sha256checksum = toHexString(hashbytes);	
				
				sha256checksum = sha256checksum.substring(0,8);
				
				if (sha256checksum.equalsIgnoreCase(checksumfromhex) == false) {
					return false;
				}
				
			} catch (Exception e) {
				// Also turns exceptions from the hex decoding and hashing into false.
				return false;
			}
		
		return true;
		
	}
	
	
	public static boolean isRippleAddressHash(String hash) { 
		
		//Ripple uses its own base58 alphabet, so it is decoded with ripplebase58tobytearray.
		
		if ((hash.length() < 25) || (hash.length() > 35)) {
			return false;
		}
		
		// The length bounds above are applied to the text before decoding; the decoded array must
		// then be exactly 25 bytes.
		byte[] decodedbytes = ripplebase58tobytearray(hash);
		
		if (decodedbytes.length != 25) {
			return false;
		}
		
		byte version = decodedbytes[0];
		
		if (version != 0) { //Only address version 0 is accepted.
			return false; 
		}
		
		byte[] checksum = new byte[4];
		for (int i = 0; i < 4; i++) {
			// Bytes 21 to 24 hold the checksum.
			checksum[i] = decodedbytes[decodedbytes.length - 4 + i]; //Extract last 4 bytes
		}
		
		byte[] accountid = new byte[20];
		for (int i = 0; i < 20; i++) {
			accountid[i] = decodedbytes[i+1]; //Extract next 20 bytes
		}
		
		try {
			
			// Rebuilds the first 21 bytes, version then account id, as the hashing input.
			byte[] payload = new byte[21];
			payload[0] = version;
			for (int i = 0; i<20; i++) {
				payload[i+1] = accountid[i];
			}
			
			
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hashbytes = digest.digest(payload);
			
			hashbytes = digest.digest(hashbytes);  
			
			
			// Only the first four bytes of the double SHA-256 are compared with the stored
			// checksum.
			for (int i = 0; i < 4; i++) {
				if (hashbytes[i] != checksum[i]) {
					return false;
				}
			}
		
		} catch (Exception e) {
			return false;
		}
		
		return true;
		
	}

}
