/*
 * Builds the acknowledgement frame sent back for a received packet, taking sequence, receiver and
 * line either from fixed offsets of the raw packet or from a parsed event. Both constructors pass
 * these to constructPacket, which wraps a tab-led data block in a leading newline, a four-digit
 * hex CRC-16/ARC of that block, the literal "0B" and a trailing carriage return.
 */
package br.com.zenlalin.protocols.bosch;

import br.com.zenlalin.protocols.bosch.parser.BaseEvent;
import br.com.zenlalin.protocols.utils.crc.Crc16;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class ACK {

    private StringBuilder ack;

    public ACK(String packet) {

        // @TODO validar pacote recebido

        String sequence = packet.substring(8, 12);
        String receiver = packet.substring(12, 14);
        String line = packet.substring(14, 16);

        constructPacket(sequence, receiver, line);
    }

    public ACK(BaseEvent event) {

        String sequence = event.getSequence();
        String receiver = event.getReceiver();
        String line = event.getLine();

        constructPacket(sequence, receiver, line);
    }

    private void constructPacket(String sequence, String receiver, String line) {
        //000A 0B	 SSSS	RL	LL	 Ack
        StringBuilder data = new StringBuilder().append('\t').append(sequence).append(receiver).append(line).append("[]");

        this.ack = new StringBuilder()
                .append('\n')
                .append(String.format("%04X", CrcHelper.check(Crc16.Crc16Arc, data.toString().getBytes())))
                .append("0B")
                .append(data)
                .append('\r');
    }

    public String getPacket() {
        return this.ack.toString();
    }
}
