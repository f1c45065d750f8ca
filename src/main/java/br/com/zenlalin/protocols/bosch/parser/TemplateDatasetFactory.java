package br.com.zenlalin.protocols.bosch.parser;

import br.com.zenlalin.protocols.bosch.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the templates EventParser matches packets against. A format spans the whole packet:
 * '\n', four CRC digits, two length digits, the message type code, four sequence, two receiver
 * and two line chars, the data between '[' and ']', then '\r'. Header chars that vary are '_'.
 */
class TemplateDatasetFactory {

    List<Template> buildTemplates() {
        Modem4Parser modem4Parser = new Modem4Parser();
        ContactIDParser contactIDParser = new ContactIDParser();

        List<Template> templates = new ArrayList<>();
        // link test
        templates.add(Template.of(format(MessageType.MODEM_4, "[]"), modem4Parser));
        // Contact ID: #AAAA|CCQXYZGGRRR, read at fixed offsets by ContactIDParser
        templates.add(Template.of(format(MessageType.CONTACT_ID, "[#uuuu|ccqeeeggrrr]"), contactIDParser));
        // area, event code and point, without and with account
        templates.add(Template.of(format(MessageType.MODEM_4, "[Nriaa/xxppp]"), modem4Parser));
        templates.add(Template.of(format(MessageType.MODEM_4, "[#uuuu|Nriaa/xxppp]"), modem4Parser));
        return templates;
    }

    private static String format(MessageType type, String data) {
        return "\n______" + type.code + "________" + data + "\r";
    }
}
