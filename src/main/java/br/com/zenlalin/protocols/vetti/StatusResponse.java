/*
 * A snapshot of the panel's state decoded from a status reply: the model, whether the reply was
 * OK, eight flags from the control byte, six partition flags and eight PGM output flags.
 * CommandParser.parseStatusResponse fills every field through the package-private setters, so
 * outside this package the object can only be read. Flags default to false and the model to null
 * until they are set.
 */
package br.com.zenlalin.protocols.vetti;

public class StatusResponse implements PanelCommand {
	/**
	 * The parser sets UNKNOWN_VETTI_MODULE when byte 5 matches no known model.
	 */
	private PanelModel model;
	
	/**
	 * True when byte 4 of the reply equalled STATUS_OK; the parser decodes every other field
	 * either way.
	 */
	private boolean status;
	
	/**
	 * This flag and the seven below it come from byte 6 of the reply, from bit index 7 for this
	 * one down to bit index 0 for panelArmed.
	 */
	private boolean sirenStatus;
	
	private boolean sensorOpeningStatus;
	
	private boolean sensorBatteryLow;
	
	private boolean silentPanicMode;
	
	private boolean sirenPanicTriggeredMode;
	
	private boolean dialActivationTriggerMode;
	
	private boolean sirenActivationTriggerMode;
	
	private boolean panelArmed;
	
	/**
	 * Partition n comes from bit index n - 1 of byte 7; higher bits of that byte are not read.
	 */
	private boolean partition1Armed;
	
	private boolean partition2Armed;
	
	private boolean partition3Armed;
	
	private boolean partition4Armed;
	
	private boolean partition5Armed;
	
	private boolean partition6Armed;
	
	/**
	 * PGM output n comes from bit index n - 1 of byte 8, so pgmOn8 is bit index 7.
	 */
	private boolean pgmOn1;
	private boolean pgmOn2;
	private boolean pgmOn3;
	private boolean pgmOn4;
	private boolean pgmOn5;
	private boolean pgmOn6;
	private boolean pgmOn7;
	private boolean pgmOn8;
	

	/**
	 * Tells whether the reply itself was OK, not whether the panel is armed; see isPanelArmed.
	 */
	public boolean isStatus() {
		return status;
	}

	void setStatus(boolean status) {
		this.status = status;
	}

	public PanelModel getModel() {
		return model;
	}

	public boolean isSirenStatus() {
		return sirenStatus;
	}

	public boolean isSensorOpeningStatus() {
		return sensorOpeningStatus;
	}

	public boolean isSensorBatteryLow() {
		return sensorBatteryLow;
	}

	public boolean isSilentPanicMode() {
		return silentPanicMode;
	}

	public boolean isSirenPanicTriggeredMode() {
		return sirenPanicTriggeredMode;
	}

	public boolean isDialActivationTriggerMode() {
		return dialActivationTriggerMode;
	}

	public boolean isSirenActivationTriggerMode() {
		return sirenActivationTriggerMode;
	}

	/**
	 * The whole-panel armed bit, decoded separately from the six partition flags; nothing checks
	 * that the two agree.
	 */
	public boolean isPanelArmed() {
		return panelArmed;
	}

	public boolean isPartition1Armed() {
		return partition1Armed;
	}

	public boolean isPartition2Armed() {
		return partition2Armed;
	}

	public boolean isPartition3Armed() {
		return partition3Armed;
	}

	public boolean isPartition4Armed() {
		return partition4Armed;
	}

	public boolean isPartition5Armed() {
		return partition5Armed;
	}

	public boolean isPartition6Armed() {
		return partition6Armed;
	}
	
	public boolean isPgmOn1() {
		return pgmOn1;
	}

	public boolean isPgmOn2() {
		return pgmOn2;
	}

	public boolean isPgmOn3() {
		return pgmOn3;
	}

	public boolean isPgmOn4() {
		return pgmOn4;
	}

	public boolean isPgmOn5() {
		return pgmOn5;
	}

	public boolean isPgmOn6() {
		return pgmOn6;
	}

	public boolean isPgmOn7() {
		return pgmOn7;
	}

	public boolean isPgmOn8() {
		return pgmOn8;
	}


	/**
	 * Each setter is called exactly once by CommandParser.parseStatusResponse and writes only its
	 * own field, despite the differing parameter names.
	 */
	void setSirenStatus(boolean statusSirene) {
		this.sirenStatus = statusSirene;
	}

	void setSensorOpeningStatus(boolean statusSensoresAbertura) {
		this.sensorOpeningStatus = statusSensoresAbertura;
	}

	void setSensorBatteryLow(boolean sensorBateriaBaixa) {
		this.sensorBatteryLow = sensorBateriaBaixa;
	}

	void setSilentPanicMode(boolean modoPanicoSilencioso) {
		this.silentPanicMode = modoPanicoSilencioso;
	}

	void setSirenPanicTriggeredMode(boolean modoPanicoSireneAcionada) {
		this.sirenPanicTriggeredMode = modoPanicoSireneAcionada;
	}

	void setDialActivationTriggerMode(boolean modoDisparoAcionamentoDiscadora) {
		this.dialActivationTriggerMode = modoDisparoAcionamentoDiscadora;
	}

	void setSirenActivationTriggerMode(boolean modoDisparoAcionamentoSirene) {
		this.sirenActivationTriggerMode = modoDisparoAcionamentoSirene;
	}

	void setPanelArmed(boolean centralArmada) {
		this.panelArmed = centralArmada;
	}

	void setPartition1Armed(boolean particao1Armada) {
		this.partition1Armed = particao1Armada;
	}

	void setPartition2Armed(boolean particao2Armada) {
		this.partition2Armed = particao2Armada;
	}

	void setPartition3Armed(boolean particao3Armada) {
		this.partition3Armed = particao3Armada;
	}

	void setPartition4Armed(boolean particao4Armada) {
		this.partition4Armed = particao4Armada;
	}

	void setPartition5Armed(boolean particao5Armada) {
		this.partition5Armed = particao5Armada;
	}

	void setPartition6Armed(boolean particao6Armada) {
		this.partition6Armed = particao6Armada;
	}

	void setPgmOn1(boolean pgm1on) {
		this.pgmOn1 = pgm1on;
	}

	void setPgmOn2(boolean pgm2on) {
		this.pgmOn2 = pgm2on;
	}

	void setPgmOn3(boolean pgm3on) {
		this.pgmOn3 = pgm3on;
	}

	void setPgmOn4(boolean pgm4on) {
		this.pgmOn4 = pgm4on;
	}

	void setPgmOn5(boolean pgm5on) {
		this.pgmOn5 = pgm5on;
	}

	void setPgmOn6(boolean pgm6on) {
		this.pgmOn6 = pgm6on;
	}

	void setPgmOn7(boolean pgm7on) {
		this.pgmOn7 = pgm7on;
	}

	void setPgmOn8(boolean pgm8on) {
		this.pgmOn8 = pgm8on;
	}


	void setModel(PanelModel modelo) {
		this.model = modelo;
	}


	
}
