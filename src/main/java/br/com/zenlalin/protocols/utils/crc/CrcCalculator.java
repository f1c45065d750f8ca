/*
 * Computes a CRC bit by bit from an AlgoParams model, in a long register that is cut to the
 * model's width after each byte.
 */
package br.com.zenlalin.protocols.utils.crc;

/**
 * Bitwise CRC for models of 8 bits or wider.
 */
public class CrcCalculator {

    private final AlgoParams params;
    private final long mask;
    private final long topBit;

    public CrcCalculator(AlgoParams params) {
        this.params = params;
        this.mask = (1L << params.width) - 1;
        // For width 16, mask is 0xFFFF and topBit is 0x8000.
        this.topBit = 1L << (params.width - 1);
    }

    /**
     * Covers length bytes starting at offset.
     */
    public long calc(byte[] data, int offset, int length) {
        long crc = params.init;
        for (int i = offset; i < offset + length; i++) {
            long value = data[i] & 0xFF;
            if (params.reflectIn) {
                value = CrcHelper.ReverseBits(value, 8);
            }
            // The byte enters the register's top eight bits; for width 8 the shift is zero.
            crc ^= value << (params.width - 8);
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & topBit) != 0 ? (crc << 1) ^ params.polynomial : crc << 1;
            }
            crc &= mask;
        }
        // Output reflection is applied before xorOut.
        if (params.reflectOut) {
            crc = CrcHelper.ReverseBits(crc, params.width);
        }
        return (crc ^ params.xorOut) & mask;
    }
}
