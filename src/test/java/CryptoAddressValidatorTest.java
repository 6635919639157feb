/*
 * Tests the analyzer window end to end: each test gets a freshly built window and disposes of it
 * afterwards. Helpers find components by walking the content pane, so the input is the first text
 * field and the left and right panels are the first and second text areas in tree order. Each test
 * feeds a string through the Analyze String button, then checks the Yes/No lines on the left and
 * the exact heading-and-value block on the right.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real window as main builds it: text goes into its input field, its buttons are
 * clicked, and its left and right panels are read.
 */
class CryptoAddressValidatorTest {

    /**
     * Replaced before every test and disposed after it, so no panel text carries over between
     * tests.
     */
    private CryptoAddressValidator window;

    @BeforeEach
    void openWindow() throws Exception {
        // invokeAndWait builds the window on the event thread and blocks until it exists, so the
        // test never sees a null window.
        SwingUtilities.invokeAndWait(() -> window = new CryptoAddressValidator());
    }

    @AfterEach
    void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> window.dispose());
    }

    /**
     * Depth-first, parents before children, in getComponents order. Indexes such as get(0) and
     * get(1) therefore depend on the order in which the window adds its components.
     */
    private static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /**
     * Takes the first button whose label matches exactly. get() throws if none matches, and
     * invokeAndWait turns that into an exception that fails the test. doClick runs the listeners
     * at once on the event thread, so the panels are updated by the time this returns.
     */
    private void click(String button) throws Exception {
        SwingUtilities.invokeAndWait(() -> find(window.getContentPane(), JButton.class).stream()
                .filter(b -> b.getText().equals(button)).findFirst().get().doClick());
    }

    private JTextField input() {
        return find(window.getContentPane(), JTextField.class).get(0);
    }

    /** Types the text, clicks "Analyze String" and returns the left and right panels. */
    private String[] analyze(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> input().setText(text));
        click("Analyze String");
        // Read after the click has finished on the event thread, so both panels hold this
        // analysis.
        List<JTextArea> panels = find(window.getContentPane(), JTextArea.class);
        return new String[] {panels.get(0).getText(), panels.get(1).getText()};
    }

    /** Analyzes the text and checks that it is found: "line: Yes" on the left, heading and text on the right. */
    private void assertFound(String text, String line, String heading) throws Exception {
        String[] out = analyze(text);
        // The trailing newline makes the match cover the whole report line. The right panel must
        // hold exactly one block, e.g. "Tron:\n" + address + "\n\n".
        assertTrue(out[0].contains(line + ": Yes\n"), out[0]);
        assertEquals(heading + ":\n" + text + "\n\n", out[1]);
    }

    @Test
    void emptyOrWhitespaceInputAsksForAString() throws Exception {
        // A valid address is analyzed first so that both panels hold output. The blank input must
        // then replace the left panel with the prompt and empty the right one.
        analyze("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2");
        String[] out = analyze(" \t\n ");
        assertEquals("Please enter a string to analyze.", out[0]);
        assertEquals("", out[1]);
    }

    @Test
    void numberBasesFollowPrefixAndAlphabet() throws Exception {
        // "1F" passes Base 16 and Base 58 but not Base 10, because F is not a decimal digit.
        String left = analyze("0x1F")[0];
        assertTrue(left.startsWith("Prefix indicates Base 16.\n\nPotential Base Encodings:\n"
                + "Base 2: No\nBase 10: No\nBase 16: Yes\nBase 58: Yes\n"), left);
        // A space after the prefix still yields Base 2. 101 fails Base 58 because its 0 is not in
        // the base-58 alphabet.
        left = analyze("0b 101")[0];
        assertTrue(left.startsWith("Prefix indicates Base 2.\n\n"), left);
        assertTrue(left.contains("Base 2: Yes\nBase 10: Yes\nBase 16: Yes\nBase 58: No\n"), left);
        assertTrue(analyze("0d19")[0].startsWith("Prefix indicates Base 10."));
        assertTrue(analyze("19")[0].startsWith("Potential Base Encodings:"));
        // The '.' falls outside every listed base, so the number section shrinks to one line and
        // the report goes straight to Address Formats.
        left = analyze("12.5")[0];
        assertTrue(left.startsWith("Not a recognized number: includes characters outside Base 62.\n\n"
                + "Address Formats:"), left);
    }

    @Test
    void bitcoinWifKey() throws Exception {
        // Both a 51-character key starting with 5 and a 52-character key starting with K must be
        // recognized.
        for (String key : new String[] {"5HueCGU8rMjxEXxiPuD5BDku4MkFqeZyd4dZ1jvhTVqvbTLvyTJ",
                "KwdMAjGmerYanjeui5SHS7JkmpZvVipYvB2LJGU1ZxJwYvP98617"}) {
            assertFound(key, "Bitcoin WIF", "Bitcoin WIF Key");
        }
    }

    @Test
    void compressedAndUncompressedPublicKeys() throws Exception {
        String x = "79BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798";
        String y = "483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8";
        // With 02 and x only the compressed line is Yes. With 04, x and y only the uncompressed
        // line is Yes. Each case gets its own right-panel heading.
        String[] out = analyze("02" + x);
        assertTrue(out[0].contains("Bitcoin Compressed Public Key: Yes\nBitcoin Uncompressed Public Key: No\n"), out[0]);
        assertEquals("Compressed Public Key:\n02" + x + "\n\n", out[1]);
        out = analyze("04" + x + y);
        assertTrue(out[0].contains("Bitcoin Compressed Public Key: No\nBitcoin Uncompressed Public Key: Yes\n"), out[0]);
        assertEquals("Uncompressed Public Key:\n04" + x + y + "\n\n", out[1]);
    }

    @Test
    void p2pkhAddress() throws Exception {
        assertFound("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", "Bitcoin P2PKH Address", "P2PKH Address");
        // Its hash160 starts with byte 0x01, which the number's hex drops.
        assertFound("1TTazDDREDxxh1mPyGySut6H98gza9po7", "Bitcoin P2PKH Address", "P2PKH Address");
        // Twenty-six '1' characters alone must not pass as a P2PKH address.
        assertTrue(analyze("1".repeat(26))[0].contains("Bitcoin P2PKH Address: No\n"));
    }

    @Test
    void bech32P2wpkhAddress() throws Exception {
        String address = "bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4";
        assertFound(address, "Bitcoin Bech32 P2WPKH Address", "Bech32 P2WPKH");
        // t4 occurs only at the end, so this changes just the final checksum character. The same
        // holds for rcr in the P2TR test.
        assertTrue(analyze(address.replace("t4", "t5"))[0].contains("Bitcoin Bech32 P2WPKH Address: No\n"));
    }

    @Test
    void bech32mP2trAddress() throws Exception {
        String address = "bc1p5cyxnuxmeuwuvkwfem96lqzszd02n6xdcjrs20cac6yqjjwudpxqkedrcr";
        assertFound(address, "Bitcoin Bech32m P2TR Address", "Bech32m P2TR");
        assertTrue(analyze(address.replace("rcr", "rcs"))[0].contains("Bitcoin Bech32m P2TR Address: No\n"));
    }

    @Test
    void ethereumAddressIsShownCheckedWithPrefix() throws Exception {
        String address = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed";
        String[] out = analyze(address);
        // When the case is already correct, no capitalization note follows, so the next line is
        // the Tron line.
        assertTrue(out[0].contains("Ethereum Address: Yes\nTron"), out[0]);
        assertEquals("Ethereum Address:\n" + address + "\n\n", out[1]);
        // Whether the input is all lowercase or lacks 0x, the right panel always shows the
        // mixed-case form with the 0x prefix.
        out = analyze(address.toLowerCase());
        assertTrue(out[0].contains("Ethereum Address: Yes\n- Failed capitalization check. Use corrected version to right.\n"), out[0]);
        assertEquals("Ethereum Address:\n" + address + "\n\n", out[1]);
        out = analyze(address.substring(2));
        assertEquals("Ethereum Address:\n" + address + "\n\n", out[1]);
    }

    @Test
    void tronAddress() throws Exception {
        assertFound("THd6NcNvMkZo5fRUU7qCGwRCNCESqNYHug", "Tron Address", "Tron");
    }

    @Test
    void rippleAddress() throws Exception {
        assertFound("rHb9CJAWyB4rj91VRWn96DkukG4bwdtyTh", "Ripple Address", "Ripple");
    }

    @Test
    void clearEmptiesOnlyTheInput() throws Exception {
        // Clear String must empty only the input field. Both panels keep the text of the last
        // analysis.
        String[] before = analyze("rHb9CJAWyB4rj91VRWn96DkukG4bwdtyTh");
        click("Clear String");
        assertEquals("", input().getText());
        List<JTextArea> panels = find(window.getContentPane(), JTextArea.class);
        assertEquals(before[0], panels.get(0).getText());
        assertEquals(before[1], panels.get(1).getText());
    }
}
