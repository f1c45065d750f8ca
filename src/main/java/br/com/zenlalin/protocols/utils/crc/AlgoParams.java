package br.com.zenlalin.protocols.utils.crc;

/**
 * One CRC model: width in bits, polynomial, initial value, input and output reflection and the
 * value xored into the result.
 */
public class AlgoParams {

    final int width;
    final long polynomial;
    final long init;
    final boolean reflectIn;
    final boolean reflectOut;
    final long xorOut;

    public AlgoParams(int width, long polynomial, long init, boolean reflectIn, boolean reflectOut, long xorOut) {
        this.width = width;
        this.polynomial = polynomial;
        this.init = init;
        this.reflectIn = reflectIn;
        this.reflectOut = reflectOut;
        this.xorOut = xorOut;
    }
}
