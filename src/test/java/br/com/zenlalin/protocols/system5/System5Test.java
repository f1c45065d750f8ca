/*
 * Checks the System5 decoders and reply writers by building VisualVerification and SG_Visual
 * messages as strings and parsing them into DOM Documents. Each Document is handed to a message
 * class constructor, and the test compares what its getters return. The event, HEADER and
 * assertEventFields helpers share one set of fixed values, so a change to any of them must be made
 * in the others too. The indented helper reuses the same strings with whitespace added to check
 * that text nodes between elements are tolerated. The last test compares the exact XML that the
 * ACK and ACS reply classes produce.
 */
package br.com.zenlalin.protocols.system5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.management.modelmbean.XMLParseException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class System5Test {

    /**
     * Opens the root element, whose three attributes hold the values assertEventFields expects for
     * version, origin and receiver sequence. Callers must append the closing VisualVerification
     * tag themselves.
     */
    private static final String HEADER = "<VisualVerification protocol_ver=\"1.0\" Orig=\"RCV1\" SeqRCV=\"42\">";

    private static Document xml(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
    }

    /**
     * Only Format varies between callers. The extra Other element after the known fields lets the
     * tests check that the Event decoders accept a child they do not read.
     */
    private static String event(String format) {
        return "<Event><Event_data><Format>" + format + "</Format><Unique>U1</Unique><MLR_output>M1</MLR_output>"
                + "<DNIS>555</DNIS><Total_tx_files>3</Total_tx_files><Film_ID>F9</Film_ID><Date>2026-12-16</Date>"
                + "<Time>10:00:00</Time><CameraNum>2</CameraNum><Event_account>1234</Event_account>"
                + "<Event_zone>003</Event_zone><Event_group>01</Event_group><Other>x</Other></Event_data></Event>";
    }

    /**
     * Event_account, Event_zone and Event_group are read back as account, auxiliary and partition.
     * The complete and output messages are passed here as well, so both are assignable to
     * VisualVerificationRcvEventPresent.
     */
    private static void assertEventFields(VisualVerificationRcvEventPresent event) {
        assertEquals("1.0", event.getProtocolVer());
        assertEquals("RCV1", event.getOrig());
        assertEquals("42", event.getSeqRcv());
        assertEquals("U1", event.getUnique());
        assertEquals("M1", event.getMlrOutput());
        assertEquals("555", event.getDnis());
        assertEquals("3", event.getTotalTxFiles());
        assertEquals("F9", event.getFilmId());
        assertEquals("2026-12-16", event.getDate());
        assertEquals("10:00:00", event.getTime());
        assertEquals("2", event.getCameraNum());
        assertEquals("1234", event.getAccount());
        assertEquals("003", event.getAuxiliary());
        assertEquals("01", event.getPartition());
    }

    @Test
    void decodesEventPresentOnSiaAndContactIdPaths() throws Exception {
        // The SIA and CID formats carry the same Event_data, and both must decode to identical
        // field values.
        assertEventFields(new VisualVerificationRcvEventPresent(
                xml(HEADER + "<Rcv_Event_present>" + event("SIA") + "</Rcv_Event_present></VisualVerification>")));
        assertEventFields(new VisualVerificationRcvEventPresent(
                xml(HEADER + "<Rcv_Event_present>" + event("CID") + "</Rcv_Event_present></VisualVerification>")));
    }

    @Test
    void decodesEventCompleteAndOutput() throws Exception {
        // Partial="yes" must turn into true, while Total_jpgs_sent stays a string.
        VisualVerificationRcvEventComplete complete = new VisualVerificationRcvEventComplete(xml(HEADER
                + "<Rcv_Event_complete Partial=\"yes\" Total_jpgs_sent=\"4\">" + event("SIA")
                + "</Rcv_Event_complete></VisualVerification>"));
        assertEventFields(complete);
        assertTrue(complete.isPartial());
        assertEquals("4", complete.getTotalJpgsSent());

        // the Event is found wherever it stands among its siblings
        VisualVerificationRcvOutput output = new VisualVerificationRcvOutput(xml(HEADER + "<Rcv_Output Type=\"jpg\">"
                + "<File current=\"1\" total=\"2\">QUJD</File>" + event("SIA") + "</Rcv_Output></VisualVerification>"));
        assertEventFields(output);
        assertEquals("jpg", output.getFileType());
        // The File text is expected back exactly as written, with no decoding.
        assertEquals("QUJD", output.getFilePartContent());
        assertEquals("1", output.getCurrentFilePartNumber());
        assertEquals("2", output.getTotalNumberOfFileParts());
    }

    /**
     * Whitespace text stands between all the elements, and DNIS is empty.
     */
    private static Document indented(String message) throws Exception {
        // Every "><" becomes a newline and two spaces, including inside HEADER, so
        // "<Event><Event_data>" turns into "<Event>\n  <Event_data>". The DNIS replacement needs
        // the literal text that event() writes.
        return xml((HEADER + message + "</VisualVerification>").replace("<DNIS>555</DNIS>", "<DNIS/>").replace("><", ">\n  <"));
    }

    @Test
    void decodesIndentedMessagesWithAnEmptyField() throws Exception {
        VisualVerificationRcvEventPresent present = new VisualVerificationRcvEventPresent(
                indented("<Rcv_Event_present>" + event("SIA") + "</Rcv_Event_present>"));
        assertEquals("1234", present.getAccount());
        // An empty element decodes to an empty string, not null.
        assertEquals("", present.getDnis());
        assertTrue(new VisualVerificationRcvEventComplete(
                indented("<Rcv_Event_complete Partial=\"yes\">" + event("SIA") + "</Rcv_Event_complete>")).isPartial());
        assertEquals("jpg", new VisualVerificationRcvOutput(
                indented("<Rcv_Output Type=\"jpg\">" + event("SIA") + "</Rcv_Output>")).getFileType());
    }

    @Test
    void decodesSystemInfoUpdateAndRejectsOtherTags() throws Exception {
        // The open tags are left unclosed so that each case can add its own tail before the
        // closing tags.
        String update = "<SG_Visual protocol_ver=\"1.0\" Orig=\"RCV1\" SeqRCV=\"43\"><Rcv_System_info_update>"
                + "<Status>OK</Status><Linecards>2</Linecards><LC1>up</LC1><LC2>down</LC2>";
        SGVisualRcvSystemInfoUpdate info = new SGVisualRcvSystemInfoUpdate(
                xml(update + "</Rcv_System_info_update></SG_Visual>"));
        assertEquals("1.0", info.getProtocolVer());
        assertEquals("RCV1", info.getOrig());
        assertEquals("43", info.getSeqRCV());
        assertEquals("OK", info.getStatus());
        // Linecards is read as an int, and LC1 then LC2 are collected into the list in document
        // order.
        assertEquals(2, info.getLineCards());
        assertEquals(Arrays.asList("up", "down"), info.getLc());
        assertEquals("", new SGVisualRcvSystemInfoUpdate(xml(update.replace("<Status>OK</Status>", "<Status/>")
                + "</Rcv_System_info_update></SG_Visual>")).getStatus());

        // Unlike the Event decoders, this decoder rejects an unknown child and throws
        // XMLParseException.
        assertThrows(XMLParseException.class, () -> new SGVisualRcvSystemInfoUpdate(
                xml(update + "<Other>x</Other></Rcv_System_info_update></SG_Visual>")));
    }

    @Test
    void writesReplies() throws Exception {
        // Every reply is expected to start with this declaration and to have no whitespace between
        // elements.
        String prolog = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        assertEquals(prolog + "<VisualVerification Dest=\"RCV1\" SeqRCV=\"42\"><ACK/></VisualVerification>",
                new VisualVerificationAck("RCV1", "42").toXML());
        // The constructor arguments are destination, receiver sequence and job id, and the
        // response body is always Auto_Still.
        assertEquals(prolog + "<VisualVerification Dest=\"RCV1\" JobID=\"7\" SeqRCV=\"42\">"
                + "<ACS_Event_present_resp><Resp>Auto_Still</Resp></ACS_Event_present_resp></VisualVerification>",
                new VisualVerificationAcsEventPresent("RCV1", "42", "7").toXML());
        // Here the second argument "5" becomes SeqACS, not SeqRCV. In every expected string the
        // attributes appear as Dest, then JobID, then the sequence.
        assertEquals(prolog + "<VisualVerification Dest=\"RCV1\" JobID=\"7\" SeqACS=\"5\">"
                + "<ACS_Records_list_request/></VisualVerification>",
                new VisualVerificationAcsRecordsListRequest("RCV1", "5", "7").toXML());
    }
}
