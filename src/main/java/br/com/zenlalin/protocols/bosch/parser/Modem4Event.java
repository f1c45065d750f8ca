/*
 * Event for Modem 4 packets, holding the fields Modem4Parser collects character by character from
 * the data section. A field stays null when the matched template has no letter for it. The
 * constructor sets the message type to MODEM_4, and isInternalMessage and isLinkTest classify the
 * packet from account, line and event code.
 */
package br.com.zenlalin.protocols.bosch.parser;

import br.com.zenlalin.protocols.bosch.MessageType;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Modem4Event extends BaseEvent {

    // informacoes genericas
    private String id;
    /**
     * Collected from template positions marked 'a'.
     */
    private String area;
    /**
     * Collected from template positions marked 'p'.
     */
    private String point;
    /**
     * Collected from template positions marked 'g'.
     */
    private String routeGroup;
    /**
     * Collected from template positions marked 'd'.
     */
    private String device;
    /**
     * Collected from template positions marked 't'.
     */
    private String time;
    /**
     * Collected from template positions marked 'h'.
     */
    private String phoneLine;
    /**
     * Collected from template positions marked 'b'.
     */
    private String battery;

    /**
     * Collected from template positions marked 'e'.
     */
    private String level;

    /**
     * Collected from template positions marked 'v'.
     */
    private String value;
    /**
     * Collected from template positions marked 'f'.
     */
    private String customFunction;
    /**
     * Holds 'c' characters up to the first non-'c' template position after the complement starts.
     */
    private String complement;
    /**
     * Holds every 'c' character that comes after that break.
     */
    private String complement2;

    Modem4Event() {
        setMessageType(MessageType.MODEM_4);
    }

    /**
     * The account counts as absent when it is null, empty or whitespace, and the line must be
     * exactly "00". Both hold, for example, when the template prefix is NONE, because Modem4Parser
     * then returns with only the headers set.
     */
    public boolean isInternalMessage() {
        return StringUtils.isBlank(getAccount()) && "00".equals(getLine());
    }

    /**
     * Needs an internal message and a blank event code: null, empty or whitespace.
     */
    public boolean isLinkTest() {
        return isInternalMessage() && StringUtils.isBlank(event);
    }

    /**
     * @return the complement2
     */
    public String getComplement2() {
        return complement2;
    }

    /**
     * @param complement2 the complement2 to set
     */
    void setComplement2(String complement2) {
        this.complement2 = complement2;
    }

    /**
     * @return the complement
     */
    public String getComplement() {
        return complement;
    }

    /**
     * @param complement the complement to set
     */
    void setComplement(String complement) {
        this.complement = complement;
    }

    /**
     * @return the customFunction
     */
    public String getCustomFunction() {
        return customFunction;
    }

    /**
     * @param customFunction the customFunction to set
     */
    void setCustomFunction(String customFunction) {
        this.customFunction = customFunction;
    }

    /**
     * @param level the nivel a ser definido
     */
    void setLevel(String level) {
        this.level = level;
    }

    /**
     * @param value the valor to set
     */
    void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the level
     */
    public String getLevel() {
        return level;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return the battery
     */
    public String getBattery() {
        return battery;
    }

    /**
     * @param batery the battery to set
     */
    void setBattery(String batery) {
        this.battery = batery;
    }

    public String getTime() {
        return time;
    }

    void setTime(String time) {
        this.time = time;
    }

    public String getRouteGroup() {
        return routeGroup;
    }

    void setRouteGroup(String routeGroup) {
        this.routeGroup = routeGroup;
    }

    public String getDevice() {
        return device;
    }

    public String getId() {
        return id;
    }

    public String getPoint() {
        return point;
    }

    public String getPhoneLine() {
        return phoneLine;
    }

    public String getArea() {
        return area;
    }

    void setId(String id) {
        this.id = id;
    }

    void setPhoneLine(String phoneLine) {
        this.phoneLine = phoneLine;
    }

    void setArea(String area) {
        this.area = area;
    }

    void setPoint(String point) {
        this.point = point;
    }

    void setDevice(String device) {
        this.device = device;
    }

    @Override
    public String toString() {
        // Lists the object's fields by reflection in short-prefix style, with null fields shown as
        // null.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
