// Stand-in for NMS's particle packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles {

	private String text;

	/**
	 * Only the particle and count are kept, for printing.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean far, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		text = particle + " x" + count;
	}

	public String toString() {
		return text;
	}
}
