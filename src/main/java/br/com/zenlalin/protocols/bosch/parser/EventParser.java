package br.com.zenlalin.protocols.bosch.parser;

import br.com.zenlalin.protocols.utils.crc.Crc16;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;
import br.com.zenlalin.protocols.utils.crc.InvalidCRCException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Single shared parser. Its template list is replaced by a re-sorted copy every 20 minutes, so
 * frequently matched templates are tried first.
 */
public class EventParser {

    private static volatile EventParser instance;
    private final Thread optmizer;
    private final Logger LOG = Logger.getLogger(EventParser.class.getName());
    private List<Template> templates;

    EventParser() {
        templates = new TemplateDatasetFactory().buildTemplates();

        // Thread guarda infos para ordenar modelos mais usados no topo da lista.
        // Poupando processamento.
        this.optmizer = new Thread("bosch_protocol_optimizer") {
            @Override
            public void run() {
                // An interrupt ends the loop; any other exception is logged and the next 20-minute
                // cycle still runs.
                while (true) {
                    try {
                        Thread.sleep(TimeUnit.MINUTES.toMillis(20));
                        // A new list is assigned rather than sorting in place, so a getTemplate
                        // loop already iterating the old list is not disturbed.
                        templates = optimizeProtocol(templates);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception c) {
                        LOG.warning(c.getMessage());
                    }
                }
            }
        };
        this.optmizer.setDaemon(true);
        this.optmizer.start();
    }

    /**
     * Ordena os templates em relacao `as suas usagem.
     */
    List<Template> optimizeProtocol(List<Template> listTemplate) {
        // Sorts a copy, then zeroes hits so the next ordering reflects only the following window.
        // Resetting before sorting would make the sort use all zeros.
        List<Template> optimizedList = new ArrayList<>(listTemplate);

        Collections.sort(optimizedList); // ordena do mais usado para o menos usado.
        for (Template template : optimizedList) {
            template.resetHits();
        }

        LOG.info("Protocol templates optimized");

        return optimizedList;
    }

    /**
     * Visa performace de processamento ao verificar se o pacote eh diferente
     * do modelo
     */
    private Template getTemplate(String packet) {

        //N0a2N-1-1-1-1-1 [000A0B 0008180000010003 Npa0 NCID 101 200 3 0 0]
        //                [Nlv 4 5 875 0 NSCHRECURELRT 11 5]

        nextTemplate: for (Template e : this.templates) {
            // A template matches only if it has the same length and '[' position, an equal header
            // apart from '_' wildcards, the same prefix, and a data area that fits the character
            // rules below. The first match in list order wins.
            String template = e.getTemplateFormat();

            // Eh necessario montar por cima do pacote.
            if (template.length() != packet.length()) {
                continue;
            }

            int templateHeaderEnd = template.indexOf('[');
            if (templateHeaderEnd != packet.indexOf('[')) {
                continue;
            }

            // Valida todo header de uma vez antes de continuar
            int index;
            // A '_' in the template header accepts any packet character; every other header
            // character must be identical.
            for (index = 0; index < templateHeaderEnd; ++index) {
                if ((template.charAt(index) != '_') && (template.charAt(index) != packet.charAt(index))) {
                    continue nextTemplate;
                }
            }

            // Both sides must yield the same PacketPrefix; for example, a Npa packet never matches
            // a Nlv template.
            PacketPrefix templatePrefix = PacketPrefix.getPrefix(template);
            PacketPrefix packetPrefix = PacketPrefix.getPrefix(packet);

            if (!Objects.equals(templatePrefix, packetPrefix)) {
                continue;
            }

            // The pre-increment steps past '[', which was already checked at the same position.
            for (++index; index < template.length(); ++index) {

                char tchar = template.charAt(index);
                char pchar = packet.charAt(index);

                // forca packetPrefix e templatePrefix serem iguais
                if (tchar == '|') {
                    // The prefix characters were already compared equal, so they are skipped here.
                    index += templatePrefix.length();
                } else {
                    if (tchar == '/') {

                        // A '/' in the template demands a '/' at the same place in the packet.
                        if (tchar != pchar) {
                            continue nextTemplate;
                        }

                        //960 -> /xx
                        //943 -> /S
                        //LV   ->   /Ax
                        //RT ->  /AAx                        

                        char atchar = template.charAt(index + 1);
                        // If the next char is 'x', or an uppercase letter followed by 'x', or the
                        // second char is uppercase, only the '/' is consumed and the following
                        // chars go through the normal checks. Otherwise both following chars must
                        // equal the packet's and are skipped.
                        char btchar = template.charAt(index + 2);

                        //ignora tudo: a partir das posicoes apontadas.
                        if (atchar == 'x' || (Character.isUpperCase(atchar) && btchar == 'x') || Character.isUpperCase(btchar)) {
                            continue;
                        }

                        // se as posicoes no pacote for diferente do modelo, nao eh um template valido.
                        if (atchar != packet.charAt(index + 1) | btchar != packet.charAt(index + 2)) {
                            continue nextTemplate;
                        }

                        index += 3;

                        tchar = template.charAt(index);
                        pchar = packet.charAt(index);
                    }

                    // Template 'x' requires an uppercase packet char, and a template uppercase
                    // letter requires that same letter. Lowercase field letters, digits and spaces
                    // accept anything.
                    if ((tchar == 'x' && !Character.isUpperCase(pchar))
                            || (Character.isUpperCase(tchar) && tchar != pchar)) {
                        continue nextTemplate;
                    }
                }
            }

            return e;
        }

        // Null means no template fits; parse passes this on to its caller.
        return null;
    }

    void validateCRC(String packet) {

        // Extrai msg CRC da mensagem
        String data = packet.substring(7, packet.indexOf(']') + 1);
        // Checked span runs from index 7 through ']' inclusive. A packet with no ']' makes this
        // substring throw.
        int crc = (int) CrcHelper.check(Crc16.Crc16Arc, data.getBytes());

        // The sent CRC is the four hex digits after the leading char; for example "\nABCD0B..."
        // gives 0xABCD = 43981. Non-hex digits throw NumberFormatException.
        int currentCrc = Integer.valueOf(packet.substring(1, 5), 16);

        if (crc != currentCrc) {
            throw new InvalidCRCException(String.format("Invalid CRC: %s Current: %s Expected: %s",
                    StringEscapeUtils.escapeJava(packet), Integer.toHexString(currentCrc), Integer.toHexString(crc)));
        }
    }

    public BaseEvent parse(String packet) {

        // The CRC is checked before any template search, so a corrupted packet throws
        // InvalidCRCException instead of returning null.
        validateCRC(packet);
        // Procura o template
        Template template = getTemplate(packet);

        if (template == null) {
            return null;
        }

        // Parse e salve dados no objeto apropriado.
        BaseEvent event = template.getParser().parse(template.getTemplateFormat(), packet);

        // armazena os dasos necessarios no objeto generico do resultado
        template.incrementHits();
        // Hits are counted only after the parser returned; this count drives the optimizer's
        // ordering.
        event.setTemplate(StringEscapeUtils.escapeJava(template.getTemplateFormat()));

        return event;
    }

    /**
     * Creates the instance on first call, which also starts the optimizer thread.
     */
    public static EventParser getInstance() {
        if (instance == null) {
            synchronized (EventParser.class) {
                if (instance == null) {
                    instance = new EventParser();
                }
            }
        }
        return instance;
    }
}
