/*
 * Parses a partition status reply into a list of Partition objects, one for each of mask
 * characters 7 down to 0. The constructor skips the first 8 hex characters of the packet data (the
 * sequence pair and command code that TransportLayer reads at offsets 0 to 8). It then reads, in
 * order, a one-byte mask length, the mask, a one-byte status width and the status fields.
 * getPartitions must run after the mask and width are set, because it slices the remaining text
 * using them.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PartitionsStatus extends ApplicationLayer {

	private static final int BYTES_OF_PARTITION_STATUS_END = 2;

	private static final int BYTE_SIZE_AS_CHAR = 2;

	private static final int PARTITION_BIT_MASK_START = 2;
	private static final int BIT_MASK_LENGTH_END = 2;
	private static final int BIT_MASK_LENGTH_START = 0;

	private final Integer bitMaskLength;
	private final Integer bytesOfPartitionStatus;
	private final String bitMask;
	private final List<Partition> partitions = new ArrayList<Partition>();

	public PartitionsStatus(final InternalPacket internalPacket) {
		super(internalPacket);

		String data = internalPacket.getData().substring(8, internalPacket.getData().length());

		// Example: if the data after the skip starts "01", the mask occupies characters 2 to 4,
		// the width byte 4 to 6, and statuses begin at 6.
		bitMaskLength = Integer.parseInt(data.substring(BIT_MASK_LENGTH_START, BIT_MASK_LENGTH_END).trim(), 16);

		bitMask = Utils.hexToBinary(data.substring(
				PARTITION_BIT_MASK_START,
				PARTITION_BIT_MASK_START + bitMaskLength * BYTE_SIZE_AS_CHAR
			)
		);

		bytesOfPartitionStatus = Integer.valueOf(
				data.substring(
					PARTITION_BIT_MASK_START + bitMaskLength * BYTE_SIZE_AS_CHAR,
					PARTITION_BIT_MASK_START + bitMaskLength * BYTE_SIZE_AS_CHAR + BYTES_OF_PARTITION_STATUS_END
				), 16
			);

		getPartitions(data);
	}

	private void getPartitions(String data) {
		// Statuses start right after the width byte.
		String partitionStatusHexString = data.substring(PARTITION_BIT_MASK_START + bitMaskLength * BYTE_SIZE_AS_CHAR + BYTES_OF_PARTITION_STATUS_END, data.length());
		final List<String> partitionStatusHex = new ArrayList<String>();

		// A width of 1 packs one two-character status per enabled partition, in order, with no
		// second field.
		if (bytesOfPartitionStatus == 1) {
			Integer i = 0; Integer statusIndex = 0;
			// Characters 7 down to 0 of the binary mask give partitions 1 to 8, so the character
			// at index 7 is partition 1. A disabled partition still gets an entry, built from its
			// number alone.
			for (int index = 7; index >= 0; index--) {
				if (bitMask.charAt(index) == '1') {
					partitions.add(
							new Partition(i + 1,
										  true,
										  partitionStatusHexString.substring(statusIndex, statusIndex + 2),
										  null)
							);
					statusIndex = statusIndex + 2;
				} else
					partitions.add(new Partition(i + 1));
				i ++;
			}
		} else {

			// Otherwise the statuses are cut into four-character chunks, consecutive for a width
			// of 2: the first two characters are the status and the last two become the second
			// field. statusIndex advances only on enabled partitions, so chunks match enabled
			// partitions in ascending order.
			for (int i = 4; i <= partitionStatusHexString.length(); i += bytesOfPartitionStatus * 2)
				partitionStatusHex.add(partitionStatusHexString.substring(i - 4, i));

			Integer i = 0; Integer statusIndex = 0;
			for (int index = 7; index >= 0; index--) {
				if (bitMask.charAt(index) == '1') {
					partitions.add(new Partition(i + 1,
												 true,
												 partitionStatusHex.get(statusIndex).substring(0, 2),
												 partitionStatusHex.get(statusIndex).substring(2, 4)
											)
								);
					statusIndex++;
				}
				else
					partitions.add(new Partition(i + 1));
				i++;
			}

		}
	}

	@Override
	public Integer getType() {
		return PowerSeriesCommandType.PARTITION_STATUS.getType();
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this, false);
	}

	@Override
	public boolean equals(Object object) {
		return EqualsBuilder.reflectionEquals(this, object);
	}

	public List<Partition> getPartitions() {
		return partitions;
	}

}
