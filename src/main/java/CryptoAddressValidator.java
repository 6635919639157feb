/*
 * Swing window that takes a pasted string, removes its whitespace and reports which number bases
 * and which cryptocurrency key or address formats it matches. The analyze button runs
 * analyzeString, which reads the input field and writes a yes/no report to the left text area. It
 * writes a copy of each matching value, under its format's heading, to the right text area. Each
 * format check first filters by length, prefix and character set with regexes, and most then pass
 * the string to CoinFormatHelper for a final check.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class CryptoAddressValidator extends JFrame {

    /**
     * Single-line input holding the raw string; it is read by analyzeString and emptied by
     * clearString.
     */
    private JTextField inputField;
    /**
     * Left read-only pane with the yes/no report for every base and format check.
     */
    private JTextArea outputArea;
    /**
     * Right read-only pane listing only the formats that matched, each with the (possibly
     * corrected) value.
     */
    private JTextArea formattedOutputArea;

    public CryptoAddressValidator() {
        setTitle("Crypto Address Validator");
        setSize(750, 400);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLayout(new BorderLayout());

        // Input panel
        inputField = new JTextField();
        // Sits below the input row and triggers analyzeString.
        JButton analyzeButton = new JButton("Analyze String");
        // Sits to the right of the input field; it empties only the input, so the last results
        // stay visible.
        JButton clearButton = new JButton("Clear String");

        // Output panels
        outputArea = new JTextArea();
        formattedOutputArea = new JTextArea();
        // Both result panes are display-only; each click of the analyze button replaces their
        // whole text.
        outputArea.setEditable(false);
        formattedOutputArea.setEditable(false);

        // Add button listener
        analyzeButton.addActionListener(this::analyzeString);
        // Method references bind the handlers to this instance so they can reach the three fields.
        clearButton.addActionListener(this::clearString);

        // Combine components into a panel
        JPanel panel = new JPanel(new BorderLayout());
        // Label, field and clear button share one row, and the analyze button spans the bottom of
        // the same panel.
        panel.add(new JLabel("Artifact:"), BorderLayout.WEST);
        panel.add(inputField, BorderLayout.CENTER);
        panel.add(clearButton, BorderLayout.EAST);
        panel.add(analyzeButton, BorderLayout.SOUTH);

        // Add sections for output areas (split into two panels)
        JPanel resultPanel = new JPanel(new GridLayout(1, 2));
        // One row with two columns gives the report and the formatted matches equal widths, each
        // scrollable.
        resultPanel.add(new JScrollPane(outputArea));
        resultPanel.add(new JScrollPane(formattedOutputArea));

        // Input controls go on top and the results fill the remaining space.
        add(panel, BorderLayout.NORTH);
        add(resultPanel, BorderLayout.CENTER);
    }

    private void clearString(ActionEvent e) {
        inputField.setText("");
    }

    private void analyzeString(ActionEvent e) {
        // Removes all whitespace, including inner spaces and line breaks, so a value pasted across
        // lines is checked as one token.
        String address = inputField.getText().replaceAll("\\s+","");
        // Empty input clears the right pane and shows a hint instead of running checks that need
        // characters to inspect.
        if (address.isEmpty()) {
            outputArea.setText("Please enter a string to analyze.");
            formattedOutputArea.setText("");

            return;
        }

        StringBuilder output = new StringBuilder();
        StringBuilder formatted = new StringBuilder();

        // number type guessing
        if (isBase62(cleanPrefix(address))) {
            // getPrefix returns 0 when no known prefix is present, so this line only appears for
            // 0x, 0b or 0d inputs longer than two characters.
            if (getPrefix(address) != 0) {
                output.append("Prefix indicates Base " + getPrefix(address) + ".")
                      .append("\n\n");
            }

            // Each base is tested on the string without its prefix, so "0b101" tests "101" and
            // reports Base 2, 10, 16 and 58 as Yes.
            output.append("Potential Base Encodings:\n");
            output.append("Base 2: ").append(isBase2(cleanPrefix(address)) ? "Yes" : "No").append("\n");
            output.append("Base 10: ").append(isBase10(cleanPrefix(address)) ? "Yes" : "No").append("\n");
            output.append("Base 16: ").append(isBase16(cleanPrefix(address)) ? "Yes" : "No").append("\n");
            output.append("Base 58: ").append(isBase58(cleanPrefix(address)) ? "Yes" : "No").append("\n\n");

        } else {
            // Reached when any character after prefix removal is outside 0-9, a-z and A-Z, such as
            // a dash.
            output.append("Not a recognized number: includes characters outside Base 62.\n\n");
        }

        // crypto format type guessing
        output.append("Address Formats:\n");


        // Format checks below use the full string, prefix included, and they do not exclude one
        // another, so several can report Yes for one input.
        if (isBitcoinWIF(address)) {
            output.append("Bitcoin WIF: Yes\n");
            formatted.append("Bitcoin WIF Key:\n").append(address).append("\n\n");
        } else {
            output.append("Bitcoin WIF: No\n");
        }

        if (isBitcoinCompressedPublicKey(address)) {
            output.append("Bitcoin Compressed Public Key: Yes\n");
            formatted.append("Compressed Public Key:\n").append(address).append("\n\n");

        } else {
            output.append("Bitcoin Compressed Public Key: No\n");
        }

        if (isBitcoinUncompressedPublicKey(address)) {
            output.append("Bitcoin Uncompressed Public Key: Yes\n");
            formatted.append("Uncompressed Public Key:\n").append(address).append("\n\n");
        } else {
            output.append("Bitcoin Uncompressed Public Key: No\n");
        }

        if (isBitcoinP2PKHAddress(address)) {
            output.append("Bitcoin P2PKH Address: Yes\n");
            formatted.append("P2PKH Address:\n").append(address).append("\n\n");
        } else {
            output.append("Bitcoin P2PKH Address: No\n");
        }

        if (isBitcoinBech32P2WPKHAddress(address)) {
            output.append("Bitcoin Bech32 P2WPKH Address: Yes\n");
            formatted.append("Bech32 P2WPKH:\n").append(address).append("\n\n");
        } else {
            output.append("Bitcoin Bech32 P2WPKH Address: No\n");
        }

        if (isBitcoinBech32mP2TRAddress(address)) {
            output.append("Bitcoin Bech32m P2TR Address: Yes\n");
            formatted.append("Bech32m P2TR:\n").append(address).append("\n\n");
        } else {
            output.append("Bitcoin Bech32m P2TR Address: No\n");
        }

        if (isEthereumAddress(address)) {
            String addressHash;
            output.append("Ethereum Address: Yes\n");
            // A mixed-case input that fails the helper's check is replaced by the helper's
            // corrected capitalization before it is shown.
            if (CoinFormatHelper.isEthereumAddressHash(address)) {
                addressHash = address;
            } else {
                output.append("- Failed capitalization check. Use corrected version to right.\n");
                addressHash = CoinFormatHelper.fixEthereumAddressCapitalization(address);
            }

            // Adds "0x" only when it is missing, so the right pane always shows the Ethereum value
            // with its prefix.
            if  (getPrefix(addressHash) != 16) {
                addressHash = "0x" + addressHash;
            }

            formatted.append("Ethereum Address:\n").append(addressHash).append("\n\n");
        } else {
            output.append("Ethereum Address: No\n");
        }

        if (isTronAddress(address)) {
            output.append("Tron Address: Yes\n");
            formatted.append("Tron:\n").append(address).append("\n\n");
        } else {
            output.append("Tron Address: No\n");
        }

        if (isRippleAddress(address)) {
            output.append("Ripple Address: Yes\n");
            formatted.append("Ripple:\n").append(address).append("\n\n");
		} else {
            output.append("Ripple Address: No\n");
        }

        // Both panes are written once, at the end, from the finished builders.
        outputArea.setText(output.toString());
        formattedOutputArea.setText(formatted.toString());
    }

    // Base validation methods

    private boolean isBase2(String address) {
        return address.matches("[01]+");
    }

    private boolean isBase10(String address) {
        return address.matches("\\d+");
    }

    private boolean isBase16(String address) {
        return address.matches("[0-9a-fA-F]+");
    }

    private boolean isBase58(String address) {
        String base58Chars = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        return address.matches("[" + base58Chars + "]+");
    }

    private boolean isBase62(String address) {
        return address.matches("[0-9a-zA-Z]+");
    }

    /**
     * Strips a leading 0x, 0b or 0d only when at least one character follows, so "0x1f" becomes
     * "1f" while "0x" stays "0x".
     */
    private String cleanPrefix(String value) {
        if (value.length() < 3) {
            return value;
        } else if ((value.substring(0, 2).equals("0x")) || (value.substring(0, 2).equals("0b")) || (value.substring(0, 2).equals("0d"))) {
            value = value.substring(2);
        }

        return value;
    }

    /**
     * Maps the same prefixes as cleanPrefix to 16, 2 or 10, and returns 0 for strings shorter than
     * three characters or with no known prefix.
     */
    private int getPrefix(String value) {
        int prefix = 0;

        if (value.length() < 3) {
            return prefix;
        } else if (value.substring(0, 2).equals("0x")) {
            prefix = 16;
        } else if (value.substring(0, 2).equals("0b")) {
            prefix = 2;
        } else if (value.substring(0, 2).equals("0d")) {
            prefix = 10;
        }

        return prefix;
    }

    // Crypto format validation methods

    private boolean isBitcoinWIF(String address){
        // Requires 5, K or L followed by 50 or 51 Base58 characters, giving 51 or 52 in total,
        // before the helper's checksum check.
        if (!address.matches("^[5KL][1-9A-HJ-NP-Za-km-z]{50,51}$")) {
            return false;
        }

        return CoinFormatHelper.isBitcoinWIFPrivateKeyChecksum(address);
    }

    private boolean isBitcoinCompressedPublicKey(String address){
        // 02 or 03 followed by 64 hex characters is 66 characters; no helper check follows.
        return address.matches("^(02|03)[0-9a-fA-F]{64}$");
    }

    private boolean isBitcoinUncompressedPublicKey(String address){
        // 04 followed by 128 hex characters is 130 characters.
        return address.matches("^04[0-9a-fA-F]{128}$");
    }

    private boolean isBitcoinP2PKHAddress(String address){
        // First character 1 or 3, then 25 to 34 Base58 characters, giving a total length of 26 to
        // 35.
        if (!address.matches("^[13][a-km-zA-HJ-NP-Z1-9]{25,34}$")) {
            return false;
        }

        return CoinFormatHelper.isBitcoinP2PKHAddressHash(address);
    }

    private boolean isBitcoinBech32P2WPKHAddress(String address){
        // The length test comes first and guarantees that substring(0, 4) below cannot go out of
        // range.
        if (address.length() != 42) {
            return false;
        }

        String prefix = "bc1q";
        // The prefix is used as a regex that has no special characters, so this compares
        // case-sensitively against "bc1q".
        if (!address.substring(0, 4).matches(prefix)) {
            return false;
        }

        String bech32Charset = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
        // Only lowercase characters from the bech32 charset are accepted after the prefix, so an
        // all-uppercase address fails here.
        for (int i = 4; i < address.length(); i++) {
            if (!bech32Charset.contains(String.valueOf(address.charAt(i)))) {
                return false;
            }
        }

        return CoinFormatHelper.isBitcoinP2WPKHAddressHash(address);
    }

    private boolean isBitcoinBech32mP2TRAddress(String address){
        // Same structure as the P2WPKH check, but with a 62-character length and the "bc1p"
        // prefix.
        if (address.length() != 62) {
            return false;
        }

        String prefix = "bc1p";
        if (!address.substring(0, 4).matches(prefix)) {
            return false;
        }

        String bech32mCharset = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
        for (int i = 4; i < address.length(); i++) {
            if (!bech32mCharset.contains(String.valueOf(address.charAt(i)))) {
                return false;
            }
        }

        return CoinFormatHelper.isBitcoinP2TRAddressHash(address);
    }

    private boolean isEthereumAddress(String address){
        int hexLength = 40;
        if (address == null) {
            return false;
        }

        if (address.length() < 3) {
            return false;
        }

        // An optional 0x is dropped so that both forms are measured on the hex digits alone,
        // making the accepted total lengths 40 or 42.
        if (address.substring(0, 2).equals("0x")) {
            address = address.substring(2);
        }

        // Only length and hex characters are tested here; the capitalization check happens later
        // in analyzeString.
        if ((address.length() != hexLength) || !address.matches("[0-9a-fA-F]+")) { // 20 bytes or 40 hex characters
            return false;
        }

        return true;
    }

    private boolean isTronAddress(String address) {
        // Requires a leading T, exactly 34 characters and the Base58 alphabet before the helper
        // check.
        if ((address == null) || (address.charAt(0) != 'T')) {
            return false;
        }

        if (address.length() != 34) {
            return false;
        }

        if (!isBase58(address)) {
            return false;
        }

        return CoinFormatHelper.isTronAddressHash(address);
    }

    private boolean isRippleAddress(String address) {
        // The Base58 test runs before the length and first-character tests, and a leading 'r' is
        // allowed because Base58 includes it.
        if ((address == null) || !isBase58(address)) { // ripple addresses use base58
            return false;
        }

        // Accepts lengths from 25 to 35 inclusive.
        if ((address.length() < 25)|| (address.length() > 35)) {
            return false;
        }

        if (address.charAt(0) != 'r') {
            return false;
        }

        return CoinFormatHelper.isRippleAddressHash(address);
    }

    public static void main(String[] args) {
        // Builds and shows the frame on the Swing event dispatch thread.
        SwingUtilities.invokeLater(() -> new CryptoAddressValidator().setVisible(true));
    }
}
