/*
 * Builds the negative acknowledgement frame with the same framing as ACK: newline, hex CRC-16/ARC
 * of the data, "0B", tab-led data and carriage return. Sequence and line are fixed to "0000" and
 * "00", so only the receiver comes from the packet or the event.
 */
package br.com.zenlalin.protocols.bosch;

import br.com.zenlalin.protocols.bosch.parser.BaseEvent;
import br.com.zenlalin.protocols.utils.crc.Crc16;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class NAK {
    private StringBuilder nak;

    public NAK(String packet) {
        // @TODO validar pacote recebido
        constructPacket(packet.substring(12, 14));
    }

    public NAK(BaseEvent event) {
        constructPacket(event.getReceiver());
    }

    private void constructPacket(String receiver) {
        StringBuilder data = new StringBuilder()
                .append('\t').append("0000").append(receiver).append("00").append("[]");
        this.nak = new StringBuilder().append('\n')
                .append(String.format("%04X", CrcHelper.check(Crc16.Crc16Arc, data.toString().getBytes())))
                .append("0B")
                .append(data)
                .append('\r');
    }

    public String getPacket() {
        return this.nak.toString();
    }
}
