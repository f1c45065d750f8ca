/*
 * Identifies the prefix at the start of a packet's or template's data section: one of the
 * three-letter codes, a bare N, or NONE. getPrefix starts reading just after '|' when one is
 * present, otherwise just after '['. length() tells parsers how many characters to skip past the
 * prefix.
 */
package br.com.zenlalin.protocols.bosch.parser;

enum PacketPrefix {
    N("N"),
    NPA("Npa"),
    NLV("Nlv"),
    NAI("Nai"),
    NRI("Nri"),
    NID("Nid"),
    NPH("Nph"),
    NPI("Npi"),
    NRG("Nrg"),
    NPT("Npt"),
    NTI("Nti"),
    ORI("Ori"),
    NONE("");

    private final String name;

    PacketPrefix(String name) {
        this.name = name;
    }

    public static PacketPrefix getPrefix(String packet) {

        if (packet == null) {
            return NONE;
        }        
        
        int dataIni = packet.indexOf('|'); // pega a posicao do prefixo            
        // For "...[Npa0...]" with '[' at index k, reading starts at k+1; a '|' takes precedence
        // over '[' when both exist.
        dataIni = 1 + (dataIni == -1 ? packet.indexOf('[') : dataIni); //pega a posicao inicial do dado                        
        
        // When ']' directly follows the start, as in "[]", there is no data to hold a prefix.
        if (dataIni == packet.indexOf(']')) {// pacote vazio
            return NONE;
        }

        // Always reads three characters, so the string must reach at least three characters past
        // the start index or substring throws.
        String packetData = packet.substring(dataIni, dataIni + 3); //extrai os possiveis prefixos        

        for (PacketPrefix prefix : values()) {
            // N and NONE are skipped here. N's single letter would otherwise match every
            // three-letter code starting with N, and NONE's empty name would match anything.
            if (!N.equals(prefix) && !NONE.equals(prefix) && packetData.startsWith(prefix.name)) {
                return prefix;
            }
        }

        // A lone N, or N followed by characters that match no code, e.g. "N0a", gives N; anything
        // else gives NONE.
        return packetData.startsWith("N") ? N : NONE;
    }

    public int length() {
        return name.length();
    }

    @Override
    public String toString() {
        return name;
    }
}
