/*
 * Static entry points that compute a CRC over bytes by building a new CrcCalculator from the given
 * AlgoParams on each call, plus a bit-reversal helper.
 */
package br.com.zenlalin.protocols.utils.crc;

public class CrcHelper {

    /**
     * Helper for reverse bit order.
     */
    static long ReverseBits(long ul, final int valueLength) {
        long newValue = 0;
        // Reverses only the low valueLength bits and drops any higher ones; for example, ul 0b0011
        // with length 4 gives 0b1100.
        for (int i = valueLength - 1; i >= 0; i--) {
            newValue |= (ul & 1) << i;
            ul >>= 1;
        }
        return newValue;
    }

    private CrcHelper() {
        // no action
    }

    public static long check(final AlgoParams params, final byte[] data) {
        // Same as the ranged overload, but spans the whole array.
        return (new CrcCalculator(params)).calc(data, 0, data.length);
    }

    public static long check(final AlgoParams params,
                             final byte[] data,
                             final int offset,
                             final int length) {
        return (new CrcCalculator(params)).calc(data, offset, length);
    }
}
