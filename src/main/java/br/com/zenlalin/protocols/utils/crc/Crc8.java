/*
 * Holds the CRC-8 parameter set; the class cannot be instantiated.
 */
package br.com.zenlalin.protocols.utils.crc;

public class Crc8 {

    /**
     * CRC-8: "123456789" gives 0xF4.
     */
    public static final AlgoParams Crc8 = new AlgoParams(8, 0x07, 0x00, false, false, 0x00);

    private Crc8() {
    }
}
