package br.com.zenlalin.protocols.utils;

import br.com.zenlalin.protocols.utils.crc.Crc16;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Utils {

    private static final String HEX_DIGITS = "0123456789ABCDEF";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Two hex digits make one byte, so "7E01" gives 0x7E, 0x01.
     */
    public static byte[] hexToByteArray(String hex) {
        return DatatypeConverter.parseHexBinary(hex);
    }

    /**
     * Two uppercase hex digits per byte.
     */
    public static String toHexString(byte[] bytes) {
        return DatatypeConverter.printHexBinary(bytes);
    }

    /**
     * One hex digit per byte, taken from its low nibble.
     */
    public static String toLowHexString(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            result.append(HEX_DIGITS.charAt(b & 0x0F));
        }
        return result.toString();
    }

    public static String generateRandomString(int size) {
        StringBuilder result = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            result.append(HEX_DIGITS.charAt(RANDOM.nextInt(16)));
        }
        return result.toString();
    }

    /**
     * Four bits per hex digit, leading zeros kept, so "01" gives "00000001".
     */
    public static String hexToBinary(String hex) {
        StringBuilder result = new StringBuilder(hex.length() * 4);
        for (char c : hex.toCharArray()) {
            result.append(StringUtils.leftPad(Integer.toBinaryString(Character.digit(c, 16)), 4, '0'));
        }
        return result.toString();
    }

    /**
     * Four bits per decimal digit, so "12" gives "00010010".
     */
    public static String decStringToBCDString(String decimal) {
        return hexToBinary(decimal);
    }

    /**
     * Eight bits per byte.
     */
    public static byte[] binaryToByteArray(String binary) {
        byte[] bytes = new byte[binary.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(binary.substring(i * 8, i * 8 + 8), 2);
        }
        return bytes;
    }

    /**
     * CRC-16/CCITT-FALSE of the data link layer, high byte first.
     */
    public static byte[] getCrc(byte[] data) {
        int crc = (int) CrcHelper.check(Crc16.Crc16CcittFalse, data);
        return new byte[] { (byte) (crc >> 8), (byte) crc };
    }

    public static String getDecryptedData(String hex, String hexKey) throws GeneralSecurityException {
        return toHexString(EncryptUtils.decrypt(hexToByteArray(hex), hexToByteArray(hexKey)));
    }

    public static boolean isBitSet(byte value, int position) {
        return ((value >> position) & 1) == 1;
    }

    /**
     * Returns the first child element with that name, or null when there is none.
     */
    public static Element getXmlChildByName(Element element, String name) {
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element && name.equals(child.getNodeName())) {
                return (Element) child;
            }
        }
        return null;
    }

    /**
     * Returns the first child that is an element, skipping text, or null when there is none.
     */
    public static Element getFirstXmlChildElement(Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }

    public static String getXmlTagContent(Node node) {
        return node.getTextContent();
    }
}
