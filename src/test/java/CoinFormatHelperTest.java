/*
 * Checks the static conversions and format checks in CoinFormatHelper: base-58 encoding both ways,
 * the 256-bit bound on raw private keys in several bases, prefix checks on public keys held as
 * numbers, and that checksummed strings fail when one character or the version byte is off.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class CoinFormatHelperTest {

	private static final String WIF = "5HueCGU8rMjxEXxiPuD5BDku4MkFqeZyd4dZ1jvhTVqvbTLvyTJ";
	private static final String WIF_HEX = "800c28fca386c7a227600b2fe50b7cae11ec86d3bf1fbe471be89827e19d72aa1d507a5b8d";

	@Test
	void base58ToAndFromNumbers() {
		// Both directions must agree, so WIF and WIF_HEX are the same number in base 58 and base
		// 16.
		assertEquals(WIF, CoinFormatHelper.biginttobase58(new BigInteger(WIF_HEX, 16)));
		assertEquals(new BigInteger(WIF_HEX, 16), CoinFormatHelper.base58tobigint(WIF));
	}

	@Test
	void rawPrivateKeyIsAtMost256BitsInEachBase() {
		// 2^256 is the first value that must fail. 64 hex f's and 256 binary ones both equal 2^256
		// - 1, so one more digit pushes each past the bound.
		BigInteger max = BigInteger.TWO.pow(256);
		assertTrue(CoinFormatHelper.isRawBitcoinPrivateKey("f".repeat(64), 16));
		assertFalse(CoinFormatHelper.isRawBitcoinPrivateKey("f".repeat(65), 16));
		assertTrue(CoinFormatHelper.isRawBitcoinPrivateKey("1".repeat(256), 2));
		assertFalse(CoinFormatHelper.isRawBitcoinPrivateKey("1".repeat(257), 2));
		assertTrue(CoinFormatHelper.isRawBitcoinPrivateKey(max.subtract(BigInteger.ONE).toString(), 10));
		assertFalse(CoinFormatHelper.isRawBitcoinPrivateKey(max.toString(), 10));
		assertTrue(CoinFormatHelper.isRawBitcoinPrivateKey(CoinFormatHelper.biginttobase58(max.subtract(BigInteger.ONE)), 58));
		assertFalse(CoinFormatHelper.isRawBitcoinPrivateKey(CoinFormatHelper.biginttobase58(max), 58));
		// A base other than 2, 10, 16 and 58 is expected to be rejected even for the value 1.
		assertFalse(CoinFormatHelper.isRawBitcoinPrivateKey("1", 8));
	}

	@Test
	void publicKeyFromNumber() {
		String x = "79be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798";
		String y = "483ada7726a3c4655da4fbfc0e1108a8fd17b448a68554199c47d08ffb10d4b8";
		// A 03 prefix plus 64 hex digits, or a 04 prefix plus 128, is accepted. A 05 prefix, or
		// the bare 64 digits with no prefix, is not.
		assertTrue(CoinFormatHelper.isBitcoinPublicKey(new BigInteger("03" + x, 16)));
		assertTrue(CoinFormatHelper.isBitcoinPublicKey(new BigInteger("04" + x + y, 16)));
		assertFalse(CoinFormatHelper.isBitcoinPublicKey(new BigInteger("05" + x, 16)));
		assertFalse(CoinFormatHelper.isBitcoinPublicKey(new BigInteger(x, 16)));
	}

	@Test
	void changedChecksumCharacterIsRejected() {
		// Each string differs from a valid one only in its last character. The WIF changes J to K,
		// the P2PKH address changes N2 to N3, the Tron address changes ug to uh, and the Ripple
		// address changes Th to Tj.
		assertFalse(CoinFormatHelper.isBitcoinWIFPrivateKeyChecksum("5HyaHFB4mJjpBTvnToP5FPlp9MsPntPkt3rX8xxePZtohGUatDB"));
		assertFalse(CoinFormatHelper.isBitcoinP2PKHAddressHash("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN3"));
		assertFalse(CoinFormatHelper.isTronAddressHash("THd6NcNvMkZo5fRUU7qCGwRCNCESqNYHuh"));
		assertFalse(CoinFormatHelper.isRippleAddressHash("rHb9CJAWyB4rj91VRWn96DkukG4bwdtyTj"));
	}

	@Test
	void rightChecksumWithWrongVersionIsRejected() {
		// Each carries a valid double SHA-256 checksum over version 0x81, 0x42 and 0x01.
		assertFalse(CoinFormatHelper.isBitcoinWIFPrivateKeyChecksum("5KiUQ286NjbtJWahjBPM3Mwxx5EcYDozQMWAroBJzD7ZxWttP1A"));
		assertFalse(CoinFormatHelper.isTronAddressHash("TZJqCCFeCFdJJaGGgNhTbhcLdyjmqUrgFq"));
		assertFalse(CoinFormatHelper.isRippleAddressHash("QLdU31vsXWM9QUeafsknYvUjBzTceRHcX"));
	}
}
