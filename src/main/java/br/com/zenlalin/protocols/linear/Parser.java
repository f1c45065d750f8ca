package br.com.zenlalin.protocols.linear;

import br.com.zenlalin.protocols.utils.crc.InvalidCRCException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;

public class Parser {
    private final byte AUTOMATIC_EVENT_MARKED_AS_READ = 0X10;
    private final byte EVENT = 4;
    private final byte EVENT_PACKET = 0X21;
    private final byte ITERATE_EVENT_PACKET = 0X11;
    private final byte DEVICE_PACKET = 'F';
    private final byte EVENT_FRAME_SIZE = 16;
    private final byte QUERY_TOTAL_EVENTS = 0X06;
    private final byte QUERY_TOTAL_DEVICES = 0X07;

    /**
     * Device Events
     */
    private final byte device_triggered = 0x00;
    private final byte access = 0x10 >> 4;
    private final byte equipment_turned_on = 0x20 >> 4;
    private final byte wake_up_doorkeper = 0x30 >> 4;
    private final byte programming_changed_by_user = 0x40 >> 4;
    private final byte relay_triggered_by_keyboard = 0x50 >> 4;
    private final byte triggered_by_computer = 0x60 >> 4;
    private final byte receptors_outdated = 0x70 >> 4;
    private final byte cloning_attempt = 0x80 >> 4;
    private final byte panic = 0x90 >> 4;
    private final byte internal_sd_card_removed = 0xA0 >> 4;
    private final byte restored = 0xB0 >> 4;
    private final byte receptor_event = 0xC0 >> 4;
    private final byte automatic_backup_executed = 0xD0 >> 4;
    private final byte manual_backup_executed = 0xE0 >> 4;
    private final byte electronic_doorkeeper = 0xF0 >> 4;


    private final Ack ack = new Ack();
    private final KeepAlive keep_alive = new KeepAlive();
    private final MarkEventAsReadCommand markEventAsRead = new MarkEventAsReadCommand();
    private final Pattern authentication_request_pattern = Pattern.compile("@([0-9A-F]+)@([0-9A-Za-z]*)@(\\d+)\u0000");

    public ClientCommand parse(byte[] rawData) {
        if (rawData == null || rawData.length == 0)
            return null;

        if (rawData.length > 1 && rawData[0] == 'K' && rawData[1] == '1')
            return keep_alive;

        if (rawData[0] == '@')
            return parseAuthentication(rawData);

        requireLength(rawData, 2);

        if (rawData[1] == QUERY_TOTAL_EVENTS) {
            return parseQueryTotalEventsResponse(rawData);
        }
        if (rawData[1] == QUERY_TOTAL_DEVICES) {
            return parseQueryTotalDevicesResponse(rawData);
        }
        if (rawData[1] == DEVICE_PACKET) {
            return parseDevice(rawData);
        }
        throw new IllegalArgumentException("Invalid packet");
    }

    private ClientCommand parseQueryTotalDevicesResponse(byte[] rawData) {
        requireLength(rawData, 4);
        validateCRC(rawData);
        final short totalDevices = (short) ((rawData[2] & 0xFF) << 8 | rawData[3] & 0xFF);
        return new QueryTotalDevicesResponse(totalDevices);
    }

    private ClientCommand parseQueryTotalEventsResponse(byte[] rawData) {
        requireLength(rawData, 5);
        validateCRC(rawData);
        final short totalEvents = (short) ((rawData[3] & 0xFF) << 8 | rawData[4] & 0xFF);
        return new QueryTotalEventsResponse(totalEvents);
    }

    public boolean isEventPacket(byte[] data) {
        return data.length > 2 && (data[1] == EVENT || data[1] == EVENT_PACKET || data[1] == ITERATE_EVENT_PACKET);
    }

    public boolean isIterareEventResponse(byte[] data) {
        return data.length > 2 && data[1] == ITERATE_EVENT_PACKET;
    }

    public boolean isDevicePacket(byte[] data) {
        return data.length > 1 && data[1] == DEVICE_PACKET;
    }

    public List<Event> parseEvents(final byte[] data) {
        requireLength(data, 3);
        validateCRC(data);
        if (data[1] == EVENT || data[1] == ITERATE_EVENT_PACKET)
            return Collections.singletonList(parseEvent(Arrays.copyOfRange(data, 3, 20)));
        if (data[1] == EVENT_PACKET) {
            final int numEvents = data.length / EVENT_FRAME_SIZE;
            final List<Event> events = new ArrayList<Event>(numEvents);
            int p = 2;
            for (int i = 1; i <= numEvents; i++) {
                events.add(parseEvent(Arrays.copyOfRange(data, p, p + EVENT_FRAME_SIZE)));
                p += EVENT_FRAME_SIZE;
            }
            return events;
        }
        throw new IllegalArgumentException("Invalid event packet");
    }

    /**
     * Parse the data received in a device packet.
     *
     * @param data the data to be parsed.
     * @return the parsed device.
     */
    public Device parseDevice(final byte[] data) {
        requireLength(data, 34);
        validateCRC(data);
        final Device device = new Device();

        device.setDeviceType(extractDeviceType(data));
        device.setSerialNumber(extractSerialNumber(data));
        device.setCounterIdBio(extractCounterIdBio(data, device));
        device.setUnity(Short.parseShort(new StringBuilder(4).append(data[8] & 0xFF).append(data[9] & 0xFF).toString()));
        device.setBlock(parseBlock(data[10]));
        device.setGroup(data[11]);
        device.setAssociatedReceptors(extractAssociatedReceptors(data));
        device.setDescription(new String(ArrayUtils.subarray(data, 13, 31)));
        device.setConcierge((data[32] >> 7 & 1) == 1);
        device.setBatteryLevel(data[32] & 0x0F);
        device.setVehicleBrand(extractVehicleBrand(data));
        device.setVehicleColor(extractVehicleColor(data));
        device.setVehicleLicense(new String(ArrayUtils.subarray(data, 34, 41)));

        return device;
    }

    private String extractCounterIdBio(byte[] data, Device device) {
        String counterIdBio = "";

        if (!device.getDeviceType().equals("RF_CONTROL") && !device.getDeviceType().equals("BIOMETRY"))
            counterIdBio = "0000";
        else if (device.getDeviceType().equals("CARD"))
            counterIdBio = extractInfo((byte) 'V', (byte) 'I');
        else
            counterIdBio = extractInfo(data[6], data[7]);

        return counterIdBio;
    }

    private String extractInfo(byte data1, byte data2) {
        return ((data1 & 0xF0) >> 4) + "" + (data1 & 0x0F) + "" + ((data2 & 0xF0) >> 4) + "" + (data2 & 0x0F);
    }

    private String extractVehicleColor(byte[] data) {
        switch (data[33]) {
            case 0:
                return "YELLOW";
            case 1:
                return "BLUE";
            case 2:
                return "BEIGE";
            case 3:
                return "WHITE";
            case 4:
                return "GRAY";
            case 5:
                return "GOLDEN";
            case 6:
                return "FANTASY";
            case 7:
                return "GRENA";
            case 8:
                return "ORANGE";
            case 9:
                return "BROWN";
            case 10:
                return "SILVER";
            case 11:
                return "BLACK";
            case 12:
                return "PINK";
            case 13:
                return "PURPLE";
            case 14:
                return "GREEN";
            case 15:
                return "RED";
        }

        return "";
    }

    private String extractVehicleBrand(byte[] data) {
        switch (data[32]) {
            case 0:
                return "AUDI";
            case 1:
                return "BMW";
            case 2:
                return "CHEVROLET";
            case 3:
                return "CHRYSLER";
            case 4:
                return "CITROEN";
            case 5:
                return "FERRARI";
            case 6:
                return "FIAT";
            case 7:
                return "FORD";
            case 8:
                return "GM";
            case 9:
                return "HONDA";
            case 10:
                return "HYUNDAI";
            case 11:
                return "IMPORTADO";
            case 12:
                return "JAGUAR";
            case 13:
                return "JEEP";
            case 14:
                return "KIA";
            case 15:
                return "LAMBORGHINI";
            case 16:
                return "LAND ROVER";
            case 17:
                return "MAZDA";
            case 18:
                return "MERCEDES";
            case 19:
                return "MITSUBISHI";
            case 20:
                return "MOTO";
            case 21:
                return "NISSAN";
            case 22:
                return "VEICULO";
            case 23:
                return "PEUGEOT";
            case 24:
                return "PORSCHE";
            case 25:
                return "RENAULT";
            case 26:
                return "SUBARU";
            case 27:
                return "SUZUKI";
            case 28:
                return "TOYOTA";
            case 29:
                return "VOLKSWAGEN";
            case 30:
                return "VOLVO";
            case 31:
                return "NO VEHICLE";
        }

        return "";
    }

    private List<Integer> extractAssociatedReceptors(byte[] data) {
        final List<Integer> associatedReceptors = new ArrayList<Integer>();
        for (int index = 0; index < 8; index++)
            if ((data[12] >> index & 1) == 1)
                associatedReceptors.add(index + 1);

        return associatedReceptors;
    }

    private String extractDeviceType(byte[] data) {
        switch ((data[2] & 0xF0) >> 4) {
            case 1:
                return "RF_CONTROL";
            case 2:
                return "ACTIVE_TAG";
            case 3:
                return "CARD";
            case 5:
                return "BIOMETRY";
            case 6:
                return "PASSIVE_TAG";
            case 7:
                return "PASSWORD";
        }

        return "";
    }

    private String extractSerialNumber(byte[] data) {
        final Integer serial = Integer.parseInt(String.format("%X%02X%02X%02X", data[2] & 0x0F, data[3], data[4], data[5]), 16);
        return serial > 0 ? Integer.toHexString(serial).toUpperCase() : "";
    }

    private void requireLength(final byte[] data, final int minLength) {
        if (data.length < minLength) {
            throw new IllegalArgumentException("Invalid packet");
        }
    }

    private void validateCRC(byte[] rawData) {
        final byte currentCrc = rawData[rawData.length - 1];
        final byte expectedCrc = calculateCrc(rawData);

        if (currentCrc != expectedCrc) {
            throw new InvalidCRCException(rawData, expectedCrc, currentCrc);
        }
    }

    static byte calculateCrc(byte[] rawData) {
        if (rawData.length == 1)
            return rawData[0];
        int tmp = 0;
        for (int i = 0; i < rawData.length - 1; i++) {
            tmp += rawData[i];
        }
        return (byte) tmp;
    }

    private Event parseEvent(byte[] eventData) {
        final byte eventType = (byte) ((eventData[0] & 0xFF) >> 4);
        final byte flagEvt1 = eventData[15];
        String eventCode = null;
        switch (eventType) {
            case device_triggered:
                eventCode = flagEvt1 == 0 ? "LDFH" : "LD00";
                break;
            case access:
                eventCode = "LPS0";
                break;
            case equipment_turned_on:
                eventCode = "LEL0";
                break;
            case wake_up_doorkeper:
                eventCode = flagEvt1 == -1 ? "LDPN" : "LDP0";
                break;
            case programming_changed_by_user:
                eventCode = "LPMU";
                break;
            case relay_triggered_by_keyboard:
                eventCode = "LAST";
                break;
            case triggered_by_computer:
                switch (flagEvt1) {
                    case -1:
                        eventCode = "LPAA";
                        break;
                    case 34:
                        eventCode = "LPCE";
                        break;
                    case 55:
                        eventCode = "LPPR";
                        break;
                    default:
                        eventCode = "LP00";
                }
                break;
            case receptors_outdated:
                eventCode = "LRNA";
                break;
            case cloning_attempt:
                eventCode = "LTC0";
                break;
            case panic:
                eventCode = flagEvt1 == -1 ? "LAPA" : "LAP0";
                break;
            case internal_sd_card_removed:
                eventCode = "LICR";
                break;
            case restored:
                eventCode = "LRE0";
                break;
            case receptor_event:
                switch (flagEvt1) {
                    case -7:
                        eventCode = "LRPV";
                        break;
                    case -6:
                        eventCode = "LRPF";
                        break;
                    case -5:
                        eventCode = "LRPA";
                        break;
                    case -2:
                        eventCode = "LRFD";
                        break;
                    case 0:
                        eventCode = "LRTA";
                        break;
                    default:
                        eventCode = "LR00";
                }
                break;
            case automatic_backup_executed:
                eventCode = "LBAE";
                break;
            case manual_backup_executed:
                eventCode = "LBME";
                break;
            case electronic_doorkeeper:
                eventCode = "LPE0";
                break;
        }

        String receptorType = "";
        final byte receptorTypeCode = (byte) (eventData[10] >> 4);

        switch (receptorTypeCode) {
            case 1:
                receptorType = "RF";
                break;
            case 2:
                receptorType = "TA";
                break;
            case 3:
                receptorType = "CT";
                break;
            case 6:
                receptorType = "TP";
                break;
        }

        final Event event = new Event();
        event.setEvent(eventCode);
        if (!"".equals(receptorType)) {
            final byte flagEvt0 = eventData[14];
            event.setReceptorType(receptorType);
            event.setReceptorTypeCode(receptorTypeCode);
            event.setNumReceptor((byte) ((eventData[10] & 0x0F) + 1));
            event.setOutput((byte) ((flagEvt0 >> 4 & 7) + 1));
        }
        final Integer serial = Integer.parseInt(String.format("%X%02X%02X%02X", eventData[0] & 0x0F, eventData[1], eventData[2], eventData[3]), 16);
        if (serial > 0) {
            event.setSerial(Integer.toHexString(serial).toUpperCase());
            event.setUnity(Short.parseShort(new StringBuilder(4).append(eventData[11] & 0xFF).append(eventData[12] & 0xFF).toString()));
            event.setBlock(parseBlock(eventData[13]));
        }

        return event;
    }

    private String parseBlock(final short value) {
        final short block = (short) (value & 0xFF);
        if (block < 26) {
            return String.valueOf((char) ('A' + block));
        } else {
            return String.valueOf(block - 25);
        }
    }

    private ClientCommand parseAuthentication(byte[] rawData) {
        final Matcher matcher = authentication_request_pattern.matcher(new String(rawData));
        if (!matcher.find()) {
            throw new IllegalArgumentException("Invalid authentication packet");
        }
        final Authentication authentication = new Authentication();
        authentication.setMac(matcher.group(1));
        authentication.setPassword(matcher.group(2));
        authentication.setKeepAliveInterval(Integer.parseInt(matcher.group(3)));
        return authentication;
    }

    public boolean isAutomaticEventMarkedAsRead(final byte[] data) {
        if (data.length > 2) {
            return data[1] == AUTOMATIC_EVENT_MARKED_AS_READ;
        } else {
            return false;
        }
    }

    public MarkEventAsReadCommand getMarkEventAsRead() {
        return markEventAsRead;
    }

    public Ack getAck() {
        return ack;
    }
}
