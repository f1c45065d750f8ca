/*
 * Named CRC-16 parameter sets for the CRC helpers; the private constructor keeps the holder from
 * being instantiated.
 */
package br.com.zenlalin.protocols.utils.crc;

public class Crc16 {

    /**
     * CRC-16/ARC: "123456789" gives 0xBB3D.
     */
    public static final AlgoParams Crc16Arc = new AlgoParams(16, 0x8005, 0x0000, true, true, 0x0000);

    /**
     * CRC-16/CCITT-FALSE: "123456789" gives 0x29B1.
     */
    public static final AlgoParams Crc16CcittFalse = new AlgoParams(16, 0x1021, 0xFFFF, false, false, 0x0000);

    private Crc16() {
    }
}
