package br.com.zenlalin.protocols.utils.crc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CrcHelperTest {

    private static final byte[] CHECK = "123456789".getBytes();

    @Test
    void modelsGiveTheirCheckValues() {
        assertEquals(0xBB3D, CrcHelper.check(Crc16.Crc16Arc, CHECK));
        assertEquals(0x29B1, CrcHelper.check(Crc16.Crc16CcittFalse, CHECK));
        assertEquals(0xF4, CrcHelper.check(Crc8.Crc8, CHECK));
    }

    @Test
    void rangeIsAnOffsetAndALength() {
        byte[] framed = "#123456789#".getBytes();
        assertEquals(0xF4, CrcHelper.check(Crc8.Crc8, framed, 1, 9));
    }
}
